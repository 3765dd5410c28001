/*
 * Sort orders with ids 1 to 3; LOCALIZEDNAME has no case and keeps the initial 1.
 */
package org.zenlarix.nm_support.menu.helper;

public enum SortMode
{
    LOCALIZEDNAME, LATINNAME, ORDER;

    public int GetId()
    {
        int id = 1;

        switch(this)
        {
            case LATINNAME:
                id = 2;
                break;
            case ORDER:
                id = 3;
                break;
        }

        return id;
    }
}
