package defaultpackage;

/** The pieces collection result (type 127): the two ratios of the draw. */
public class PiecesConfig extends TaskConfig {
    public double ratioA;
    public double ratioB;

    public void setRatioA(double ratioA) { this.ratioA = ratioA; }
    public void setRatioB(double ratioB) { this.ratioB = ratioB; }
}
