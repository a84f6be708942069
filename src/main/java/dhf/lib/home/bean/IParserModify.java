/*
 * Contract turning HealthEntity record lists into T lists; each heart-rate parser here implements
 * it.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.HealthEntity;

import java.util.List;

public interface IParserModify<T> {
    List<T> parse(List<HealthEntity> data);
}
