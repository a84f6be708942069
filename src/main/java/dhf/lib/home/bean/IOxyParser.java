/*
 * Contract turning one OxyEntity record into a list of parsed T.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.OxyEntity;

import java.util.List;

public interface IOxyParser<T> {
    List<T> parse(OxyEntity oxyEntity);
}
