package com.kabira.platform.management;

import com.tibco.ep.dtm.management.ColumnType;

/** Stand-in for the runtime: a column of a command's result. */
public class ColumnInfo {

    public final String name;
    public final ColumnType type;
    public final String uniqueIdentifierParameter;

    ColumnInfo(String name, ColumnType type, String uniqueIdentifierParameter) {
        this.name = name;
        this.type = type;
        this.uniqueIdentifierParameter = uniqueIdentifierParameter;
    }

    /** Builds columns; reset clears what was set. */
    public static class Builder {

        private String name;
        private ColumnType type;
        private String uniqueIdentifierParameter;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withType(ColumnType type) {
            this.type = type;
            return this;
        }

        public Builder withUniqueIdentifierParameter(String parameter) {
            this.uniqueIdentifierParameter = parameter;
            return this;
        }

        public ColumnInfo build() {
            return new ColumnInfo(name, type, uniqueIdentifierParameter);
        }

        public void reset() {
            name = null;
            type = null;
            uniqueIdentifierParameter = null;
        }
    }
}
