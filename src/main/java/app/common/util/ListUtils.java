/*
 * Null-tolerant list helpers for trimming a list and for size or emptiness checks.
 */
package app.common.util;

import java.util.List;

public class ListUtils {

  /**
   * Returns the list itself when it already has num or fewer items. Otherwise it returns a subList
   * view backed by it.
   */
  public static <T> List<T> takeFirst(List<T> list, int num) {
    if (com.garlanix.tg.parent.common.utils.ListUtils.isEmpty(list)) {
      return null;
    }
    if (list.size() <= num) {
      return list;
    }
    return list.subList(0, num);
  }


  /**
   * A null list counts as size 0.
   */
  public static <V> int sizeOf(List<V> sourceList) {
    if (sourceList == null) {
      return 0;
    }

    return sourceList.size();
  }
    public static <V> boolean isListEmpty(List<V> sourceList) {
        return sourceList == null || sourceList.size() == 0;
    }
}
