/*
 * One Serializable step of a FireItem recipe, holding a min and max bound, an item type id, an
 * amount and a name.
 */
package io.Jerry.FireItem.Object;

import java.io.Serializable;

public class ItemStep implements Serializable {
    private static final long serialVersionUID = 1104739311335010264L;

    public int MinT;
    public int MaxT;
    public String ItemName;
    public int ItemType;
    public int ItemAmount;
    public int y = 5;
    public int x = 5;

    /**
     * Back-reference to the owning recipe. Serializing a step writes its FireItem too, and Java
     * serialization resolves the cycle through the Step list.
     */
    public FireItem FI;

    public ItemStep(int MinT, int MaxT, int ItemType, int ItemAmount, String ItemName, FireItem FI)
    {
        this.MinT = MinT;
        this.MaxT = MaxT;
        this.ItemName = ItemName;
        this.ItemType = ItemType;
        this.ItemAmount = ItemAmount;
        this.FI = FI;
    }


}
