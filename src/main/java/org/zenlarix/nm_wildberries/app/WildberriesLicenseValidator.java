/*
 * Answers license questions about comma-separated group ID strings. collectLicenseIds builds a
 * fresh set from the default "0" plus the value of every module in the service locator's
 * configured database, and hasIdentifier matches the argument's tokens against it. hasValue and
 * hasType look only at the string passed in.
 */
package org.zenlarix.nm_wildberries.app;

import java.util.ArrayList;
import java.util.HashSet;

import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_support.license.LicenseChecker2;
import org.zenlarix.nm_support.license.NMModule;

public class WildberriesLicenseValidator
    implements LicenseChecker2 {


    /**
     *
     * Default group ID for available list.
     *
     */
    private static String DEFAULT_LICENSE_ID = "0";


    /**
     * Reads the database again on each call; duplicate values collapse in the set. The cast needs
     * getAllModules to return an ArrayList, or a ClassCastException is thrown.
     */
    public HashSet
    collectLicenseIds() {

        HashSet group_id_list =
            new HashSet();


        //////////////////////////
        /* Start with defaults. */
        //////////////////////////
        group_id_list
            .add(
                this
                    .DEFAULT_LICENSE_ID );


        //////////////////////////////
        /* Add in from module list. */
        //////////////////////////////
        ArrayList<NMModule> module_info_list =
            (ArrayList<NMModule>) ServiceLocator
                .getInstance()
                .getConfig()
                .getDatabase()
                .getAllModules();


        for(
            NMModule module_info : module_info_list ) {

            group_id_list
                .add(
                    module_info
                        .getValue() );

        }


        return
            group_id_list;

    }


    /**
     * For example, "3-4,0" splits into "3-4", which is skipped for its dash, and "0", which
     * matches the default, so the result is true.
     */
    @Override
    public boolean
    hasIdentifier(
        String _license_group_id ) {

        boolean return_flag =
            false;


        if(
            _license_group_id == null ) {

            return_flag = false;
        }

        else {

            //////////////////////////////////
            /* Make list of valid licences. */
            //////////////////////////////////
            HashSet group_id_list =
                this
                    .collectLicenseIds();


            //////////////////////////////////
            /* Check group elements value.  */
            //////////////////////////////////
            final String[] group_id_tokens =
                _license_group_id
                    .split( "," );


            for(
                final String group_id : group_id_tokens ) {

                if(
                    group_id == null ) {

                    continue;

                }
                else if(
                    group_id.replace( " ", "" ).equals( "" ) ) {


                    // Blank tokens are skipped, such as the leading empty piece that split gives
                    // for ",5".
                    continue;

                }
                else if(
                    group_id.length() == 0 ) {

                    continue;

                }
                else if(
                    group_id.contains( "-" ) ) {

                    // A dashed token never counts, even if the set holds that same string.
                    continue;

                }


                // Tokens are looked up as split, spaces included, so " 0" from "5, 0" does not
                // match "0".
                if(
                    group_id_list
                        .contains( group_id ) ) {

                    return_flag = true;
                    break;

                }

            }

        }


        return
            return_flag;

    }


    /**
     * Returns true for null or for any string with a dash, such as "3-4"; any other string,
     * including "", gives false.
     */
    @Override
    public boolean
    hasValue(
        String _license_group_unique_id ) {

        boolean return_flag =
            false;


        if(
            _license_group_unique_id == null ) {

            return_flag = true;

        }
        else if(
            _license_group_unique_id.contains( "-" ) ) {

            return_flag = true;

        }


        return
            return_flag;

    }


    /**
     *
     * Returns true if the non-empty value is not a number
     * once spaces, commas and dashes of a list are removed.
     *
     */
    @Override
    public boolean
    hasType(
        String _license_group_type_id ) {

        boolean return_flag =
            false;


        // Null and empty values leave the flag false.
        if(
            _license_group_type_id == null ) {

        }
        else if(
            _license_group_type_id.equals( "" ) ) {

        }

        else {

            // Only a value with a comma is stripped, so "1,2" becomes "12", parses, and gives
            // false. "1 2" keeps its space, fails to parse, and gives true.
            if(
                _license_group_type_id.contains( "," ) ) {

                _license_group_type_id =
                    _license_group_type_id
                        .replaceAll( " ", "" )
                        .replaceAll( ",", "" )
                        .replaceAll( "-", "" );

            }


            // Values outside the int range, such as "99999999999", also throw and give true; "-5"
            // parses and gives false.
            try {

                Integer.parseInt(
                    _license_group_type_id );

            }
            catch(
                Exception e ) {

                return_flag = true;

            }

        }


        return
            return_flag;

    }


}
