/*
 * Mutable drug record with an int code and name, company and dosage strings, all public fields
 * filled by the constructor.
 */
package app.models;

public class DrugEntry {
    public int code;
    public String name;
    public String company;
    public String dosage;

    public DrugEntry(int code, String name, String company, String dosage, String pp, String sp, String img) {
        this.code = code;
        this.name = name;
        this.company = company;
        this.dosage = dosage;
    }
}
