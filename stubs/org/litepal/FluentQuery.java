// Stand-in for LitePal 3.x org.litepal.FluentQuery: a where/order query built in a chain.
package org.litepal;

import org.litepal.crud.Table;

import java.util.List;

public class FluentQuery {

    private String[] conditions;
    private String orderBy;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Table.of(modelClass).query(modelClass, Table.where(conditions), Table.args(conditions), orderBy, null);
    }
}
