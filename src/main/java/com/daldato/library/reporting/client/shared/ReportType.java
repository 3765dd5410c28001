/*
 * Kinds of report, including license, download and download errors.
 */
package com.daldato.library.reporting.client.shared;

public enum ReportType {
    undefined,
    license,
    download,
    download_error;
}
