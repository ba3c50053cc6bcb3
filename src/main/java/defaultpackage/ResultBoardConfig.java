package defaultpackage;

/** The coin result board of a game (card, wheel, quiz, steps, ...): coins, pieces and slot. */
public class ResultBoardConfig extends TaskConfig {
    public int slotIndex;
    public int extraId;
    public int pieces;

    public void setSlotIndex(int slotIndex) { this.slotIndex = slotIndex; }
    public void setExtraId(int extraId) { this.extraId = extraId; }
    public void setPieces(int pieces) { this.pieces = pieces; }
}
