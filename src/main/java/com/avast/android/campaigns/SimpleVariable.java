/*
 * Immutable name/value pair, the concrete type that Variable.parse returns. Both parts must be
 * non-null, and equals and hashCode use them as they are.
 */
package com.avast.android.campaigns;

final class SimpleVariable extends Variable {
    private final String name;
    private final String value;

    /**
     * The name is checked before the value, so when both are null the message reports the name.
     */
    SimpleVariable(String name, String value) {
        if (name == null) {
            throw new NullPointerException("Null name");
        } else {
            this.name = name;
            if (value == null) {
                throw new NullPointerException("Null value");
            } else {
                this.value = value;
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "Variable{name=" + this.name + ", value=" + this.value + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Equal to any Variable whose name and value match, compared through its getters.
            if (o instanceof Variable) {
                Variable variable = (Variable)o;
                if (this.name.equals(variable.getName()) && this.value.equals(variable.getValue())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Multiply-by-1000003 and XOR fold over the name, then the value.
        int hash = 1;
        hash = hash * 1000003 ^ this.name.hashCode();
        hash = hash * 1000003 ^ this.value.hashCode();
        return hash;
    }
}
