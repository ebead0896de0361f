/*
 * One targeting condition of a campaign: a named value and the operator it is compared with.
 */
package com.avast.android.campaigns.constraints;

public class Constraint {

    private final String name;
    private final String operator;
    private final String value;

    public Constraint(String name, String operator, String value) {
        this.name = name;
        this.operator = operator;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }
}
