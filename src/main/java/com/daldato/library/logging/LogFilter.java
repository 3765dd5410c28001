package com.daldato.library.logging;

import java.util.Collections;
import java.util.HashSet;

/**
 * Matches log keys by logger class name and level; a filter with neither set accepts every key.
 */
class LogFilter {

    private String loggerName;
    private boolean prefixMatch;
    private HashSet<LogLevel> levels; // null accepts all log levels

    public LogFilter() {
    }

    /**
     * Uses * to define a prefixMatch
     */
    public LogFilter(String loggerName, LogLevel ... levels) {
        setLoggerName(loggerName);
        setLevels(levels);
    }

    public LogFilter(Class clazz) {
        setLoggerName(clazz.getName());
    }

    private void setLoggerName(String loggerName) {
        this.loggerName = loggerName;

        // A trailing star turns the name into a prefix, so "com.daldato.*" matches any class
        // name starting with "com.daldato.".
        if (this.loggerName.endsWith("*")) {
            prefixMatch = true;
            this.loggerName = this.loggerName.substring(0, this.loggerName.length()-1);
        }
    }

    private void setLevels(LogLevel ... levels) {
        // A null or empty array leaves levels null, meaning all levels pass.
        if (levels != null && levels.length > 0) {
            this.levels = new HashSet<>();
            Collections.addAll(this.levels, levels);
        }
    }

    public boolean accepts(LogKey key) {
        boolean result = false;

        if (loggerName == null && levels == null) {
            result = true;
        } else if (levels != null && loggerName == null) {
            result = levels.contains(key.getLevel());
        } else if (key.getClassName() != null) {
            // loggerName is set, always check if logger is matching
            String eventLoggerName = key.getClassName();
            // Keys with no class name are rejected once a logger name is set.
            if (eventLoggerName != null) {
                if (prefixMatch) {
                    result = eventLoggerName.startsWith(loggerName);
                } else {
                    result = eventLoggerName.equals(loggerName);
                }

                // Level is only checked after the name matched.
                if (result && levels != null) {
                    result = levels.contains(key.getLevel());
                }
            }
        }
        return result;
    }
}
