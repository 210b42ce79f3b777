/* Replacement for LitePal's LitePalSupport (see org/litepal/LitePal.java): the base of a stored entity. */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        return LitePal.save(this);
    }

    public int update(long id) {
        return LitePal.update(this, "id = ?", String.valueOf(id));
    }

    public int updateAll(String... conditions) {
        return LitePal.update(this, conditions);
    }
}
