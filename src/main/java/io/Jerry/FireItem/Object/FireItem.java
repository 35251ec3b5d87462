/*
 * Serializable recipe record. It holds a name, five integer settings, an ordered list of ItemStep
 * entries, and two maps for the book item and the finished item, both null until set.
 */
package io.Jerry.FireItem.Object;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FireItem implements Serializable {
    /**
     * The fixed version id keeps previously written objects readable after recompiling, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = -4971248739594006426L;

    public String Name;
    public int StartT;
    public int TakeT;
    public int BurnT;
    public int Chance;
    public int UpT;
    public String Path;
    public List<ItemStep> Step = new ArrayList<>();
    public Map<String, Object> Book = null;
    public Map<String, Object> Done = null;


    public FireItem(String Name, int StartT,int TakeT,int BurnT,int Chance,int UpT)
    {
        this.Name = Name;
        this.StartT = StartT;
        this.TakeT = TakeT;
        this.BurnT = BurnT;
        this.Chance = Chance;
        this.UpT = UpT;
        this.Step = new ArrayList<>();
    }

    public boolean hasStep() {
        if (Step.isEmpty()) {
            return false;
        }
        return true;
    }


    /**
     * Returns the live list, so callers that add or remove steps change this recipe itself.
     */
    public List<ItemStep> getStep()
    {
        return Step;
    }

}
