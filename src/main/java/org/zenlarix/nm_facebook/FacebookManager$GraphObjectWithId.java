/*
 * A graph object type that also exposes a string id.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.nm_facebook.facebook.model.GraphObject;

interface FacebookManager$GraphObjectWithId
    extends GraphObject
{

    public abstract String getId();
}
