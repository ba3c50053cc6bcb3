package defaultpackage;

/** One row of the "mac" table: a MAC prefix ("B8:27:EB") and the maker that owns it. */
public class MacEntity {
    private int id;
    private String mac;
    private String manufacturer;

    public MacEntity(int id, String mac, String manufacturer) {
        this.id = id;
        this.mac = mac;
        this.manufacturer = manufacturer;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getManufacturer() { return manufacturer; }
    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }
}
