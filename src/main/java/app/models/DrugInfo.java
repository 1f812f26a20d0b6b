/*
 * Mutable drug record with an int code, name, company and dosage strings, and a float price, all
 * public fields filled by the constructor.
 */
package app.models;

public class DrugInfo {
    public int code;
    public String name;
    public String company;
    public String dosage;
    public float price;

    public DrugInfo(int code, String name, String company, String dosage, float price) {
        this.code = code;
        this.name = name;
        this.company = company;
        this.dosage = dosage;
        this.price = price;
    }
}
