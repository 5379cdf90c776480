/*
 * Value wrapper for one string: equality and hashing depend only on that string, and toString
 * renders, for example, value abc as Token{token=abc}.
 */
package auth.token;

import connection.Objects2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Token {
  public String value;

  public Token(String value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    // Also rejects null; a subclass instance compares equal to a Token with the same value.
    if (!(o instanceof Token)) {
      return false;
    }
    Token token = (Token) o;
    return Objects2.equal(value, token.value);
  }

  @Override
  public int hashCode() {
    // Equals 31 plus the value's hash, or 31 for null, matching equals.
    return Arrays.hashCode(new Object[]{value});
  }

  @Override
  public String toString() {
    Objects.requireNonNull(this, "null reference");
    List list = new ArrayList();

    Objects.requireNonNull("token", "null reference");
    list.add("token=" + value);

    StringBuilder sb = new StringBuilder(100);
    sb.append(getClass().getSimpleName());
    sb.append('{');
    int size = list.size();
    for (int i = 0; i < size; i++) {
      sb.append((String) list.get(i));
      if (i < size - 1) {
        sb.append(", ");
      }
    }
    sb.append('}');
    return sb.toString();
  }
}
