/*
 * Contract turning a list of OxyEntity records into one list of T.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.OxyEntity;

import java.util.List;

public interface IOxyParserModify<T> {
    List<T> parse(List<OxyEntity> oxyEntities);
}
