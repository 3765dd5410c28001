/*
 * Abstract base for filter objects that only provides subclasses with a shared static logger.
 */
package org.zenlarix.nm_filter.objects;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public abstract class FilterBase {

    protected static Logger _logger = LogManager.getLogger(FilterBase.class);

    public FilterBase() {

    }

}
