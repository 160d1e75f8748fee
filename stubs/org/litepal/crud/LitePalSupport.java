// Stand-in for LitePal 3.x (org.litepal, not served by any registry here): only the members this app calls.
package org.litepal.crud;

import org.litepal.Orm;

/** Base class of stored models. Holds no instance state, so Serializable subclasses stay serializable. */
public class LitePalSupport {

    /** Inserts this object as a new row (or updates its row when its id names an existing one) and fills its id. */
    public boolean save() {
        return Orm.save(this);
    }
}
