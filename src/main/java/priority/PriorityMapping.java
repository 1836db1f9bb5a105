/*
 * Maps three Priority constants to the integers 0, 1 and 2 and back. The forward map is filled
 * first, and the reverse SparseArray is built from it, so both lookups always agree.
 */
package priority;

import datatransport.Priority;

import android.util.SparseArray;


import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
  public static final SparseArray valueToPriority;
  public static final HashMap priorityToValue = new HashMap();

  static {
    valueToPriority = new SparseArray();
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);
    Iterator iterator = priorityToValue.keySet().iterator();

    while(iterator.hasNext()) {
      Priority priority = (Priority)iterator.next();
      valueToPriority.append((Integer)priorityToValue.get(priority), priority);
    }

  }

  /**
   * Any Priority that is not one of the three keys, including null, finds no value and raises
   * IllegalStateException.
   */
  public static int toValue(Priority priority) {
    Integer value = (Integer)priorityToValue.get(priority);
    if (value == null) {
      StringBuilder message = new StringBuilder();
      message.append("PriorityMapping is missing known Priority value ");
      message.append(priority);
      throw new IllegalStateException(message.toString());
    } else {
      return value;
    }
  }

  /**
   * For example, fromValue(2) returns HIGHEST, while 3 or a negative value finds no entry and
   * raises IllegalArgumentException.
   */
  public static Priority fromValue(int value) {
    Priority priority = (Priority)valueToPriority.get(value);
    if (priority != null) {
      return priority;
    } else {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
  }
}
