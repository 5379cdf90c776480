/*
 * Appends five strings in order to a new StringBuilder, returned for further appending.
 */
package app.health.db;

public final class SqlStrings {
  public static StringBuilder concat(String lhs, String lhs1, String rhs, String rhs1, String rhs2) {
    return new StringBuilder().append(lhs).append(lhs1).append(rhs).append(rhs1).append(rhs2);
  }
}
