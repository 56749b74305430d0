package com.kabira.platform.management;

import com.tibco.ep.dtm.management.ColumnType;

/** Stand-in for the runtime: a column of a command's result; only its name is kept. */
public class ColumnInfo {

    public final String name;

    ColumnInfo(String name) {
        this.name = name;
    }

    /** Builds columns; reset clears what was set. */
    public static class Builder {

        private String name;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withType(ColumnType type) {
            return this;
        }

        public Builder withUniqueIdentifierParameter(String parameter) {
            return this;
        }

        public ColumnInfo build() {
            return new ColumnInfo(name);
        }

        public void reset() {
            name = null;
        }
    }
}
