/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook.model;

import java.util.HashMap;
import java.util.Map;

public interface GraphObject {

    Object getProperty(String name);

    void setProperty(String name, Object value);

    final class Factory {
        private Factory() {
        }

        public static GraphObject create() {
            return new MapGraphObject();
        }
    }

    /** A graph object kept as a map of its properties; it serves as user and place too. */
    class MapGraphObject implements GraphUser, GraphPlace {
        private final Map<String, Object> properties = new HashMap<String, Object>();

        @Override
        public Object getProperty(String name) {
            return properties.get(name);
        }

        @Override
        public void setProperty(String name, Object value) {
            properties.put(name, value);
        }

        private String text(String name) {
            Object value = properties.get(name);
            return value == null ? null : value.toString();
        }

        public String getId() {
            return text("id");
        }

        public String getName() {
            return text("name");
        }

        public String getFirstName() {
            return text("first_name");
        }

        public String getLastName() {
            return text("last_name");
        }

        public String getBirthday() {
            return text("birthday");
        }

        public String getLink() {
            return text("link");
        }

        public String getUsername() {
            return text("username");
        }

        public GraphObject getLocation() {
            return (GraphObject) properties.get("location");
        }

        @Override
        public String toString() {
            return "GraphObject" + properties;
        }
    }
}
