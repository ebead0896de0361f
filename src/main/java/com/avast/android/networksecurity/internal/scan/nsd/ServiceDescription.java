package com.avast.android.networksecurity.internal.scan.nsd;

/**
 * Describes some service that is running on some port on target device.
 */
public class ServiceDescription {
    /**
     * All fields are public and final, so a description cannot change after construction.
     */
    public final String name;

    public final String type;

    public final int port;

    public final String txtRecord;

    /**
     * Creates ServiceDescription from provided parameters.
     *
     * @param name      identifier of the service, e.g. "_my_cool_service._tcp"
     * @param type      type of the service, e.g. "_my_cool_service_type._tcp"
     * @param port      port on which is this service running
     * @param txtRecord apparently used to provide additional information about the service
     */
    public ServiceDescription(String name, String type, int port, String txtRecord) {
        this.name = name;
        this.type = type;
        this.port = port;
        this.txtRecord = txtRecord;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("name: ").append(name)
                .append(", type: ").append(type)
                .append(", port: ").append(port);

        // A null txtRecord is left out of the text, not printed as null.
        if (this.txtRecord != null) {
            sb.append(", txtRecord: ").append(this.txtRecord);
        }

        return sb.toString();
    }


    /**
     * Two descriptions are equal when all four fields match. Null fields are equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServiceDescription that = (ServiceDescription)o;

        if (port != that.port) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return !(txtRecord != null ? !txtRecord.equals(that.txtRecord) : that.txtRecord != null);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals. A field added to one must be added to the other, or
        // equal objects could hash differently.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + port;
        result = 31 * result + (txtRecord != null ? txtRecord.hashCode() : 0);
        return result;
    }
}
