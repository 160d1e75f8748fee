// Stand-in for LitePal 3.x (org.litepal, not served by any registry here): only the members this app calls.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private final String order;

    FluentQuery(String order) {
        this.order = order;
    }

    /** All rows of the model's table in the given order, as new instances. */
    public <T> List<T> find(Class<T> modelClass) {
        return Orm.findAll(modelClass, order);
    }
}
