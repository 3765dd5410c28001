package org.zenlarix.download.helper;

/**
 * Specification of possible states of the item
 */
public enum BinaryQualityState {

    /**
     * The item is waiting for download and can be downloaded
     */
    NEED_TO_DOWNLOAD,

    /**
     * The item was downloaded and waits for extraction
     */
    NEED_TO_EXTRACT,

    /**
     * The item was downloaded and extracted and is ready to use
     */
    COMPLETED,

    /**
     * the item is present, but the files need to be updated
     */
    NEED_TO_UPDATE,

    /**
     * The item is already executing an action (e.g. download or extraction)
     */
    LOADING
}
