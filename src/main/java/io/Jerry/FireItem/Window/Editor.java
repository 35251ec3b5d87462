/*
 * Shows one project as a tab panel with absolute positioning: text fields and spinners for the
 * FireItem's settings on the left, and a drop panel of draggable EditorStep cards on the right.
 * Spinners are seeded from the FireItem, but their values reach it only when Save() runs, which
 * Config.Save calls just before serializing. Steps are shared objects: the Create button adds each
 * new ItemStep to FI.Step and to the drop panel at the same time, so the list and the cards stay
 * in step.
 */
package io.Jerry.FireItem.Window;

import io.Jerry.FireItem.Object.FireItem;
import io.Jerry.FireItem.Object.ItemStep;
import io.Jerry.FireItem.Object.L;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

public class Editor extends JPanel {

	private static final long serialVersionUID = 8751458034667084339L;
	/**
	 * The project object being edited; it is the object Config.Save serializes.
	 */
	public FireItem FI;
	/**
	 * File path of the project; an empty string means it has never been saved, which sends
	 * Config.Save to the save-as chooser.
	 */
	public String Path;
	public JTextField PathT;
	public JTextField NameT;
	public JSpinner StartT;
	public JSpinner TakeT;
	public JSpinner BurnT;
	public JSpinner UpT;
	public JSpinner ChanceT;
	
	public Editor(String Path, FireItem FI) {
		super(null);
		this.FI = FI;
		this.Path = Path;
		this.setBackground(Color.white);
		JLabel PathL = new JLabel(L.get("路徑") + ":");
		PathL.setFont(Main.getFont(PathL, 20));
		PathL.setLocation(5, 5);
		PathL.setSize(50, 30);
		this.add(PathL);
		PathT = new JTextField(Path);
		PathT.setFont(Main.getFont(PathT, 20));
		PathT.setLocation(55, 5);
		PathT.setSize(150, 30);
		PathT.setEditable(false);
		this.add(PathT);
		JLabel NameL = new JLabel(L.get("名稱") + ":");
		NameL.setFont(Main.getFont(NameL, 20));
		NameL.setLocation(5, 40);
		NameL.setSize(50, 30);
		this.add(NameL);
		NameT = new JTextField(FI.Name);
		NameT.setFont(Main.getFont(NameT, 20));
		NameT.setLocation(55, 40);
		NameT.setSize(150, 30);
		NameT.getDocument().putProperty("owner", NameT);
		NameT.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent arg0) {
			}
			@Override
			public void focusLost(FocusEvent arg0) {
				// An empty name is replaced by a localized placeholder, so neither the tab title
				// nor FI.Name is ever left blank.
				if(NameT.getText().length() <= 0){
					NameT.setText(L.get("自動填寫"));
				}
				// The panel's z-order inside the tabbed pane is used as its tab index; the window
				// title then follows whichever tab is selected.
				FrameMain.FireMain.setTitleAt(FrameMain.FireMain.getComponentZOrder(Editor.this), NameT.getText());
				Frames.Frame.setTitle("FireItem - " + FrameMain.FireMain.getTitleAt(FrameMain.FireMain.getSelectedIndex()));
				FI.Name = NameT.getText();
			}
		});
		this.add(NameT);
		JLabel StartL = new JLabel(L.get("初始溫度") + ":");
		StartL.setFont(Main.getFont(StartL, 20));
		StartL.setLocation(5, 90);
		StartL.setSize(100, 30);
		this.add(StartL);
		// SpinnerNumberModel rejects a starting value outside its bounds, so FI.StartT, TakeT and
		// BurnT must lie in 0..1000, UpT in 1..60 and Chance in 0..100.
		StartT = new JSpinner(new SpinnerNumberModel(FI.StartT, 0, 1000, 1));
		StartT.setFont(Main.getFont(StartT, 20));
		StartT.setLocation(100, 90);
		StartT.setSize(100, 30);
		this.add(StartT);
		JLabel TakeL = new JLabel(L.get("完成溫度") + ":");
		TakeL.setFont(Main.getFont(TakeL, 20));
		TakeL.setLocation(5, 125);
		TakeL.setSize(100, 30);
		this.add(TakeL);
		TakeT = new JSpinner(new SpinnerNumberModel(FI.TakeT, 0, 1000, 1));
		TakeT.setFont(Main.getFont(StartT, 20));
		TakeT.setLocation(100, 125);
		TakeT.setSize(100, 30);
		this.add(TakeT);
		JLabel BurnL = new JLabel(L.get("燒壞溫度") + ":");
		BurnL.setFont(Main.getFont(BurnL, 20));
		BurnL.setLocation(5, 160);
		BurnL.setSize(100, 30);
		this.add(BurnL);
		BurnT = new JSpinner(new SpinnerNumberModel(FI.BurnT, 0, 1000, 1));
		BurnT.setFont(Main.getFont(BurnT, 20));
		BurnT.setLocation(100, 160);
		BurnT.setSize(100, 30);
		this.add(BurnT);
		JLabel UpL1 = new JLabel(L.get("每"));
		UpL1.setFont(Main.getFont(UpL1, 20));
		UpL1.setLocation(5, 210);
		UpL1.setSize(50, 30);
		this.add(UpL1);
		JLabel UpL2 = new JLabel(L.get("秒提升溫度"));
		UpL2.setFont(Main.getFont(UpL1, 20));
		UpL2.setLocation(140, 210);
		UpL2.setSize(200, 30);
		this.add(UpL2);
		UpT = new JSpinner(new SpinnerNumberModel(FI.UpT, 1, 60, 1));
		UpT.setFont(Main.getFont(UpT, 20));
		UpT.setLocation(55, 210);
		UpT.setSize(80, 30);
		this.add(UpT);
		JLabel ChanceL = new JLabel("%" + L.get("成功"));
		ChanceL.setFont(Main.getFont(ChanceL, 20));
		ChanceL.setLocation(105, 245);
		ChanceL.setSize(150, 30);
		this.add(ChanceL);
		ChanceT = new JSpinner(new SpinnerNumberModel(FI.Chance, 0, 100, 1));
		ChanceT.setFont(Main.getFont(ChanceT, 20));
		ChanceT.setLocation(5, 245);
		ChanceT.setSize(100, 30);
		this.add(ChanceT);
		// Holds the step cards; EditorStep uses its size as the bounds for dragging.
		JPanel DropPanel = new JPanel(null);
		DropPanel.setLocation(240, 5);
		DropPanel.setSize(535, 505);
		DropPanel.setBackground(new Color(245, 245, 245));
		this.add(DropPanel);
		
		JButton Create = new JButton(L.get("創建步驟"));
		Create.setSize(100, 40);
		Create.setFont(Main.getFont(Create, 15));
		Create.setLocation(5, 290);
		Create.setBackground(new Color(0, 174, 219));
		Create.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// New steps start from the same fixed values with an empty item name and keep a
				// link to FI, which the card's delete button uses to remove the step again.
				ItemStep IS = new ItemStep(10, 20, 2, 1, "", FI);
				FI.Step.add(IS);
				DropPanel.add(new EditorStep(IS, DropPanel));
				updateUI();
			}
		});
		this.add(Create);
		
		// Rebuilds the cards for loaded steps, each placed at the position stored in its ItemStep.
		for(ItemStep IS : FI.getStep()) {
			DropPanel.add(new EditorStep(IS, DropPanel));
		}
		
		this.updateUI();
		
	}
	
	/**
	 * Copies every form value into FI and reorders FI.Step by MinT; changes in the spinners are
	 * not in FI until this runs.
	 */
	public void Save() {
		FI.Name = NameT.getText();
		// The casts work because each model was built from int values, so getValue returns an
		// Integer.
		FI.TakeT = (int) TakeT.getValue();
		FI.BurnT = (int) BurnT.getValue();
		FI.StartT = (int) StartT.getValue();
		FI.Chance = (int) ChanceT.getValue();
		FI.UpT = (int) UpT.getValue();
		// The step array is sorted in place and then wrapped in a fresh ArrayList, replacing the
		// old list object.
		FI.Step = new ArrayList<>(Arrays.asList(bubbleSort(FI.Step.toArray(new ItemStep[FI.Step.size()]), FI.Step.size())));
	}
	
	// Sorts the steps by ascending MinT
	private ItemStep[] bubbleSort(ItemStep[] num,int len)
	{
	    // flag records whether the last pass swapped anything; a pass with no swaps ends the sort
	    // early. For MinT 30, 10, 20: pass one gives 10, 20, 30, and pass two swaps nothing and
	    // stops.
	    boolean flag = true;
	    for(int i =0;i<len-1 && flag;i++)
	    {
	        flag = false;
	        for(int j=0;j<len-i-1;j++)
	        {    
	            // Only a strictly larger MinT is swapped, so steps with equal MinT keep their
	            // order.
	            if(num[j].MinT>num[j+1].MinT)
	            {
	                ItemStep temp = num[j+1];
	                num[j+1] = num[j];
	                num[j] = temp;
	                flag=true;
	            }
	        } 
	    }
	    return num;
	}
	
}
