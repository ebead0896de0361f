/*
 * A key with a name and a category. It sorts by category and then by name, and equals and hashCode
 * use both fields.
 */
package com.obvivik.tablet.billing;

/**
 * Key with a name and a category, ordered by category and then by name.
 */
public class NamedKey implements Comparable {

  private String name;

  private String category;


  public String getName() {
    return name;
  }

  public String getCategory() {
    return category;
  }

  /**
   * Category "a" with name "z" sorts before category "b" with name "a". A null category or name
   * here throws NullPointerException.
   */
  public int compareWith(NamedKey second) {
    int result = this.getCategory().compareTo(second.getCategory());
    if (result == 0) {
      return this.getName().compareTo(second.getName());
    } else {
      return result;
    }
  }

  @Override
  public int compareTo(Object another) {
    // A non-NamedKey argument throws ClassCastException.
    return compareWith((NamedKey) another);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    NamedKey namedKey = (NamedKey) o;

    // Unlike compareWith, equals treats null fields safely, and two nulls count as equal.
    if (name != null ? !name.equals(namedKey.name) : namedKey.name != null) return false;
    if (category != null ? !category.equals(namedKey.category) : namedKey.category != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Combines both field hashes in the usual 31-multiplier way, with 0 for a null field.
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + (category != null ? category.hashCode() : 0);
    return result;
  }
}
