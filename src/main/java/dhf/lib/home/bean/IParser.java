/*
 * Contract turning one HealthEntity record into a list of T; ParserV0 implements it.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.HealthEntity;

import java.util.List;

public interface IParser<T> {
    List<T> parse(HealthEntity healthEntity);
}
