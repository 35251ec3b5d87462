/*
 * Shows one ItemStep as a small card in the editor's drop panel: a colored bar for dragging, two
 * summary lines, and an Edit link. Dragging writes the card's position back into the step's x and
 * y, so the layout is saved with the project. Edit opens a modal dialog whose values reach the
 * step only when its window is closed; its delete button removes the step from its FireItem's list
 * and removes the card from the panel.
 */
package io.Jerry.FireItem.Window;

import io.Jerry.FireItem.Object.ItemStep;
import io.Jerry.FireItem.Object.L;
import io.Jerry.FireItem.Window.Util.Items;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

public class EditorStep extends JPanel {

	private static final long serialVersionUID = 6639172200537814701L;
	/**
	 * Where the mouse went down inside the bar, set on press and used as the grab offset in every
	 * later drag event.
	 */
	private Point press;
	private Point loc;
	private JLabel rangeLabel;
	private JLabel itemLabel;
	public ItemStep IS;
	/**
	 * The drop panel that owns this card; it sets the drag bounds and is the panel the card is
	 * removed from on delete.
	 */
	public JPanel Panel;
	
	public EditorStep(ItemStep IS, JPanel Panel){
		this.IS = IS;
		this.Panel = Panel;
		this.setBackground(Color.white);
		this.setSize(200, 80);
		this.setLocation(IS.x, IS.y);
		this.setLayout(new BorderLayout());
		JPanel Bar = new JPanel();
		Bar.setBackground(new Color(0, 174, 219));
		Bar.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                press = new Point(e.getX(), e.getY());
            }
        });
		Bar.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent e) {
            	// Adds the drag distance relative to the grab point to the card's current
            	// position; for example a card at (50, 40) grabbed at (10, 5) and dragged to (30,
            	// 5) moves to (70, 40).
            	loc = new Point(getLocation().x+e.getX()-press.x,getLocation().y+e.getY()-press.y);
            	// Only the top-left corner is checked against the panel; if it falls outside, the
            	// card jumps back to (5, 5) rather than stopping at the edge.
            	if(loc.getX() > Panel.getWidth() || loc.getX() < 0 || loc.getY() > Panel.getHeight() || loc.getY() < 0) {
            		setLocation(5, 5);
            	}
            	else {
            		setLocation(loc);
            	}
            	// Written back on every drag event so the step keeps its place when the project is
            	// saved and reopened.
            	IS.x = getX();
            	IS.y = getY();
            }
        });
		this.add(Bar, BorderLayout.PAGE_START);
		JPanel Main = new JPanel(null);
		Main.setBackground(Color.white);
		JLabel Edit = new JLabel(L.get("編輯"));
		Edit.setSize(200, 15);
		Edit.setLocation(5, 50);
		Edit.setForeground(new Color(0, 174, 219));
		Edit.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				Edit();
			}
		});
		Main.add(Edit);
		rangeLabel = new JLabel(L.get("在") + IS.MinT + " ~ " + IS.MaxT + "℃");
		rangeLabel.setSize(200, 15);
		rangeLabel.setLocation(5, 5);
		Main.add(rangeLabel);
		String item = "";
		// The English text puts the amount first and wraps the type name in brackets after a
		// custom name; the other text puts the name and type first and the amount last. An empty
		// ItemName drops the custom-name part in both.
		if(L.English) {
			item += IS.ItemAmount + " " + (IS.ItemName.equals("") ? "" : (IS.ItemName + "(")) + Items.GetName(IS.ItemType) + (IS.ItemName.equals("") ? "" : ")");
		}
		else {
			item += (IS.ItemName.equals("") ? "" : ("名為 " + IS.ItemName + "的")) + Items.GetName(IS.ItemType) + IS.ItemAmount + "個";
		}
		itemLabel = new JLabel(L.get("放下") + item);
		itemLabel.setSize(200, 15);
		itemLabel.setLocation(5, 20);
		Main.add(itemLabel);
		JScrollPane Jscroll = new JScrollPane(Main);
		this.add(Jscroll);
		
	}
	
	/**
	 * Builds the edit dialog from the step's current values; because it is modal, setVisible at
	 * the end blocks until it is closed.
	 */
	public void Edit() {
		final JDialog dialog = new JDialog(Frames.Frame, L.get("編輯"), true);
		dialog.setSize(320, 240);
		dialog.setLayout(null);
		dialog.setResizable(false);
		JLabel MinL = new JLabel(L.get("溫度範圍") + ":");
		MinL.setFont(Main.getFont(MinL, 15));
		MinL.setLocation(5, 5);
		MinL.setSize(80, 30);
		dialog.add(MinL);
		JSpinner MinT = new JSpinner(new SpinnerNumberModel(IS.MinT, 0, 1000, 1));
		MinT.setFont(Main.getFont(MinT, 15));
		MinT.setLocation(90, 5);
		MinT.setSize(100, 30);
		dialog.add(MinT);
		JLabel MaxL = new JLabel("~");
		MaxL.setFont(Main.getFont(MaxL, 15));
		MaxL.setLocation(190, 5);
		MaxL.setSize(10, 30);
		dialog.add(MaxL);
		JSpinner MaxT = new JSpinner(new SpinnerNumberModel(IS.MaxT, 0, 1000, 1));
		MaxT.setFont(Main.getFont(MinT, 15));
		MaxT.setLocation(200, 5);
		MaxT.setSize(100, 30);
		dialog.add(MaxT);
		JLabel NameL = new JLabel(L.get("物品名稱") + ":");
		NameL.setFont(Main.getFont(NameL, 15));
		NameL.setLocation(5, 40);
		NameL.setSize(70, 30);
		dialog.add(NameL);
		final JTextField NameT = new JTextField(IS.ItemName);
		NameT.setFont(Main.getFont(NameT, 15));
		NameT.setLocation(90, 40);
		NameT.setSize(150, 30);
		NameT.setToolTipText(L.get("沒有名稱"));
		dialog.add(NameT);
		JLabel TypeL = new JLabel(L.get("種類ID") + ":");
		TypeL.setFont(Main.getFont(TypeL, 15));
		TypeL.setLocation(5, 75);
		TypeL.setSize(60, 30);
		dialog.add(TypeL);
		final JSpinner TypeT = new JSpinner(new SpinnerNumberModel(IS.ItemType, 0, 500, 1));
		TypeT.setFont(Main.getFont(TypeT, 15));
		TypeT.setLocation(65, 75);
		TypeT.setSize(100, 30);
		dialog.add(TypeT);
		JLabel AmountL = new JLabel(L.get("數量") + ":");
		AmountL.setFont(Main.getFont(AmountL, 15));
		AmountL.setLocation(5, 110);
		AmountL.setSize(60, 30);
		dialog.add(AmountL);
		// Amounts run from 0 to 64, and item type IDs from 0 to 500.
		final JSpinner AmountT = new JSpinner(new SpinnerNumberModel(IS.ItemAmount, 0, 64, 1));
		AmountT.setFont(Main.getFont(AmountT, 15));
		AmountT.setLocation(65, 110);
		AmountT.setSize(100, 30);
		dialog.add(AmountT);
		JButton Close = new JButton(L.get("刪除"));
		Close.setFont(Main.getFont(Close, 15));
		Close.setLocation(5, 145);
		Close.setSize(100, 40);
		Close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Removes the step from its FireItem's list and removes the card from the panel;
				// dispose does not fire windowClosing, so edits made in the dialog before deleting
				// are not applied.
				IS.FI.Step.remove(IS);
				Panel.remove(EditorStep.this);
				Panel.updateUI();
				dialog.dispose();
			}
		});
		dialog.add(Close);
		// All edits are applied here, when the dialog's window is closed, and both summary labels
		// are then rebuilt from the updated step.
		dialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				IS.ItemName = NameT.getText();
				IS.ItemType = (int) TypeT.getValue();
				IS.ItemAmount = (int) AmountT.getValue();
				int min = (int) MinT.getValue();
				int max = (int) MaxT.getValue();
				// Keeps MinT below MaxT: for 50 ~ 50 the minimum becomes 49, and for 0 ~ 0 it
				// would become -1, so the range is set to 0 ~ 1 instead.
				if(min >= max) {
					min = max-1;
					if(min < 0) {
						min = 0;
						max = 1;
					}
				}
				IS.MinT = min;
				IS.MaxT = max;
				rangeLabel.setText(L.get("在") + IS.MinT + " ~ " + IS.MaxT + "℃");
				String item = "";
				if(L.English) {
					item += IS.ItemAmount + " " + (IS.ItemName.equals("") ? "" : (IS.ItemName + "(")) + Items.GetName(IS.ItemType) + (IS.ItemName.equals("") ? "" : ")");
				}
				else {
					item += (IS.ItemName.equals("") ? "" : ("名為 " + IS.ItemName + "的")) + Items.GetName(IS.ItemType) + IS.ItemAmount + "個";
				}
				itemLabel.setText(L.get("放下") + item);
				rangeLabel.updateUI();
				itemLabel.updateUI();
			}
		});
        dialog.setVisible(true);
	}
	
}
