/*
 * Generic contract for inserting, updating and deleting one item.
 */
package holiday;

import java.sql.SQLException;

public interface BaseDao<T> {
    int insert(T item);

    Integer update(T item);

    Integer delete(T item) throws SQLException;
}
