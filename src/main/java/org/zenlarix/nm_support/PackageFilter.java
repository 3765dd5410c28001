package org.zenlarix.nm_support;

import org.zenlarix.nm_support.license.LicenseChecker2;

/**
 * Decides which content packages (the "package" value of a row, e.g. "0" or "2,5") the app may
 * show: a package is open when the licence checker knows one of its ids.
 */
public class PackageFilter
{
    private final LicenseChecker2 licenseChecker;

    public PackageFilter(LicenseChecker2 licenseChecker)
    {
        this.licenseChecker = licenseChecker;
    }

    public boolean isAllowed(String packageIds)
    {
        return licenseChecker != null && licenseChecker.hasIdentifier(packageIds);
    }

    public boolean isPackageLocked(String packageIds)
    {
        return !isAllowed(packageIds);
    }

    /**
     * Content of no package at all is not shown; locked content is shown, marked as locked.
     */
    public boolean isHidden(String packageIds)
    {
        return packageIds == null || packageIds.trim().length() == 0;
    }
}
