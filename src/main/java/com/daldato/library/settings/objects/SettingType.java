/*
 * Value types a setting can hold, from text and numbers to dates and bytes.
 */
package com.daldato.library.settings.objects;

public enum SettingType {
    String,
    Boolean,
    Long,
    Date,
    Integer,
    // = binary
    ByteArray
}
