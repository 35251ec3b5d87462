/*
 * Starts the editor once for the whole class and drives it as its user would, through menu items,
 * dialogs, file choosers, mouse and focus events and faked file drops. The tests run in a fixed
 * order on that one shared window, and after each one every tab is removed and the open flag
 * cleared so the next begins with no file. Recipe files are written and read in a temporary folder
 * shared by the class, both to feed the editor and to check what it saved. Actions that may open a
 * modal dialog are started with invokeLater so the test thread stays free to find and answer it.
 */
package io.Jerry.FireItem.Window;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.Jerry.FireItem.Object.FireItem;
import io.Jerry.FireItem.Object.ItemStep;
import io.Jerry.FireItem.Object.L;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The editor, started as its user starts it and driven through its menus and dialogs.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class EditorTest {

	/**
	 * Static because start and every test share one folder.
	 */
	@TempDir
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		// The editor starts on its own thread, leaving this thread free to answer the language
		// question it shows.
		Thread main = new Thread(() -> {
			try {
				Main.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		main.start();
		press("English");
		// Waits at most ten seconds for main to return after the answer.
		main.join(10000);
	}

	@AfterEach
	void closeTabs() throws Exception {
		// Done on the event thread, since the tabs, hint and menu items are Swing components.
		SwingUtilities.invokeAndWait(() -> {
			FrameMain.FireMain.removeAll();
			FrameMain.open = false;
			FrameMain.upData();
		});
	}

	/** The dialog showing, waited for until the events of its showing are handled. */
	static JDialog dialog() throws Exception {
		// Polls every 50 ms for up to 200 tries, about ten seconds; once a dialog shows, a pause
		// and an empty invokeAndWait let the events of its showing finish before it is used.
		for (int i = 0; i < 200; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					Thread.sleep(100);
					run(() -> {
					});
					return (JDialog) w;
				}
		throw new AssertionError("no dialog");
	}

	/** The first component of that type inside c, with that text if one is given. */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		// Searches depth first; text is compared only for buttons and labels, so any other type
		// given a text never matches.
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && (text == null || text.equals(k instanceof AbstractButton ? ((AbstractButton) k).getText()
					: k instanceof JLabel ? ((JLabel) k).getText() : null)))
				return type.cast(k);
			T t = k instanceof Container ? find((Container) k, type, text) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	/** Clicks the dialog's button with that text, or its first one. */
	static void press(String text) throws Exception {
		AbstractButton b = find(dialog(), AbstractButton.class, text);
		run(b::doClick);
		// The empty task waits until the events the click queued have been handled.
		run(() -> {
		});
	}

	static void choose(File f) throws Exception {
		JFileChooser fc = find(dialog(), JFileChooser.class, null);
		SwingUtilities.invokeAndWait(() -> {
			fc.setSelectedFile(f);
			fc.approveSelection();
		});
		run(() -> {
		});
	}

	/** Clicks the menu item whose text starts so; a dialog it opens is left showing. */
	static void menu(String text) throws Exception {
		for (JMenu m : Arrays.asList(Frames.Frame.getJMenuBar().getMenu(0), Frames.Frame.getJMenuBar().getMenu(1)))
			for (int i = 0; i < m.getItemCount(); i++) {
				JMenuItem item = m.getItem(i);
				if (item != null && item.getText().startsWith(text)) {
					// Clicked later on the event thread, so a modal dialog it opens does not hold
					// this thread; the empty run after it waits for the click to begin.
					SwingUtilities.invokeLater(item::doClick);
					run(() -> {
					});
					return;
				}
			}
		throw new AssertionError(text);
	}

	static Editor tab(int i) {
		return (Editor) FrameMain.FireMain.getComponentAt(i);
	}

	static int tabs() {
		return FrameMain.FireMain.getTabCount();
	}

	static File write(String file, FireItem FI) throws Exception {
		File f = dir.resolve(file).toFile();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
			out.writeObject(FI);
		}
		return f;
	}

	static FireItem read(String file) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(dir.resolve(file).toFile()))) {
			return (FireItem) in.readObject();
		}
	}

	/**
	 * A fake drop offering only the file-list flavor, holding the given files.
	 */
	static TransferHandler.TransferSupport support(File... files) {
		List<File> list = Arrays.asList(files);
		return new TransferHandler.TransferSupport(Frames.Frame, new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor f) {
				return DataFlavor.javaFileListFlavor.equals(f);
			}

			public Object getTransferData(DataFlavor f) {
				return list;
			}
		});
	}

	static void drop(File... files) throws Exception {
		TransferHandler handler = Frames.Frame.getTransferHandler();
		assertTrue(handler.canImport(support(files)));
		// Imported later, since a file that cannot be read brings up a modal message.
		SwingUtilities.invokeLater(() -> handler.importData(support(files)));
		run(() -> {
		});
	}

	static void run(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	@Test
	@Order(1)
	void startAsksTheLanguageAndShowsTheNoFileHints() {
		assertTrue(L.English);
		assertTrue(Frames.Frame.isShowing());
		assertTrue(FrameMain.Note.isVisible());
		assertEquals("No File", FrameMain.Note.getText());
		assertFalse(FrameBar.Save.isEnabled() || FrameBar.Close.isEnabled() || FrameBar.AllSave.isEnabled());
	}

	@Test
	@Order(2)
	void newOpenAndDropEachOpenATab() throws Exception {
		menu("New");
		assertEquals("FireItem", FrameMain.FireMain.getTitleAt(0));
		assertTrue(FrameBar.Save.isEnabled());
		File plain = write("Plain.fi", new FireItem("Plain", 40, 100, 120, 50, 2));
		menu("Open");
		choose(plain);
		assertEquals("Plain", FrameMain.FireMain.getTitleAt(1));
		assertEquals(plain.getAbsolutePath(), tab(1).PathT.getText());
		// Two files in one drop open two tabs, at 2 and 3, and the upper-case .FI extension is
		// accepted.
		drop(write("A.fi", new FireItem("A", 1, 2, 3, 4, 5)), write("B.FI", new FireItem("B", 1, 2, 3, 4, 5)));
		assertEquals("B", FrameMain.FireMain.getTitleAt(3));
		Files.write(dir.resolve("Bad.fi"), new byte[] { 1, 2, 3 });
		drop(dir.resolve("Bad.fi").toFile());
		assertEquals("Can not open", find(dialog(), JOptionPane.class, null).getMessage());
		press(null);
		assertEquals(4, tabs());
		// A drop is refused as a whole when any of its files is not a .fi file.
		assertFalse(Frames.Frame.getTransferHandler().canImport(support(new File("A.fi"), new File("A.txt"))));
	}

	@Test
	@Order(3)
	void editedFieldsAreWhatIsSaved() throws Exception {
		menu("New");
		Editor e = tab(0);
		run(() -> {
			// Clearing the name and firing focus lost makes the editor fill in AutoFill and
			// retitle the tab and the window.
			e.NameT.setText("");
			for (FocusListener l : e.NameT.getFocusListeners())
				l.focusLost(new FocusEvent(e.NameT, FocusEvent.FOCUS_LOST));
		});
		assertEquals("AutoFill", e.NameT.getText());
		assertEquals("AutoFill", FrameMain.FireMain.getTitleAt(0));
		assertEquals("FireItem - AutoFill", Frames.Frame.getTitle());
		run(() -> {
			e.NameT.setText("Axe");
			e.StartT.setValue(50);
			e.TakeT.setValue(150);
			e.BurnT.setValue(300);
			e.UpT.setValue(3);
			e.ChanceT.setValue(75);
		});
		menu("Save(S)");
		// A name chosen without an extension is saved with .fi added.
		choose(dir.resolve("axe").toFile());
		FireItem FI = read("axe.fi");
		assertEquals("Axe 50 150 300 3 75", FI.Name + " " + FI.StartT + " " + FI.TakeT + " " + FI.BurnT + " " + FI.UpT + " " + FI.Chance);
		assertEquals(dir.resolve("axe.fi").toString(), e.PathT.getText());
	}

	static void mouse(Component c, int id, int x, int y) throws Exception {
		// Sends one button-1 event straight to c on the event thread, at x and y inside it.
		run(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	@Order(4)
	void stepCardsAreCreatedDraggedEditedAndDeleted() throws Exception {
		menu("New");
		Editor e = tab(0);
		AbstractButton create = find(e, AbstractButton.class, "Create Step");
		run(create::doClick);
		run(create::doClick);
		assertEquals(2, e.FI.Step.size());
		EditorStep card = find(e, EditorStep.class, null);
		JComponent bar = (JComponent) card.getComponent(0);
		// Pressing at 10,5 and dragging to 110,105 moves the card by 100 each way to 105,105, and
		// its step's x and y follow.
		mouse(bar, MouseEvent.MOUSE_PRESSED, 10, 5);
		mouse(bar, MouseEvent.MOUSE_DRAGGED, 110, 105);
		assertEquals("105 105 105 105", card.getX() + " " + card.getY() + " " + card.IS.x + " " + card.IS.y);
		mouse(bar, MouseEvent.MOUSE_PRESSED, 10, 5);
		// A drag of 1000 to the right ends with card and step back at 5,5.
		mouse(bar, MouseEvent.MOUSE_DRAGGED, 1010, 5);
		assertEquals("5 5 5 5", card.getX() + " " + card.getY() + " " + card.IS.x + " " + card.IS.y);

		JLabel edit = find(card, JLabel.class, "Edit");
		// Clicking Edit opens a modal dialog, so the click is sent later and dialog waits for it.
		SwingUtilities.invokeLater(() -> edit.dispatchEvent(new MouseEvent(edit, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
		JDialog d = dialog();
		run(() -> {
			List<JSpinner> s = new ArrayList<>();
			// The spinners are gathered in layout order, minimum, maximum, item id and amount,
			// while the text field gets the name.
			for (Component k : d.getContentPane().getComponents())
				if (k instanceof JSpinner)
					s.add((JSpinner) k);
				else if (k instanceof JTextField)
					((JTextField) k).setText("Gem");
			s.get(0).setValue(50);
			s.get(1).setValue(50);
			s.get(2).setValue(264);
			s.get(3).setValue(3);
			// The dialog is shut by a window-closing event rather than a button, and the step
			// holds the values after it.
			d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
		});
		ItemStep IS = card.IS;
		// Both temperatures were set to 50, yet MinT comes out 49 and MaxT 50.
		assertEquals("49 50 264 3 Gem", IS.MinT + " " + IS.MaxT + " " + IS.ItemType + " " + IS.ItemAmount + " " + IS.ItemName);
		// The label names the amount, the typed name and the material, 鑽石 for id 264.
		assertTrue(find(card, JLabel.class, "Put down 3 Gem(鑽石)") != null);

		SwingUtilities.invokeLater(() -> edit.dispatchEvent(new MouseEvent(edit, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
		press("Delete");
		assertFalse(e.FI.Step.contains(IS));
		assertEquals(1, e.FI.Step.size());
		assertTrue(card.getParent() == null);
	}

	@Test
	@Order(5)
	void saveAllSavesEachTabSortedAndClosesTheSavedOnes() throws Exception {
		menu("New");
		menu("New");
		Editor e = tab(0);
		// Added out of order, MinT 30 before 10, so the saved file shows the steps sorted.
		e.FI.Step.add(new ItemStep(30, 40, 2, 1, "", e.FI));
		e.FI.Step.add(new ItemStep(10, 20, 3, 1, "", e.FI));
		// Selecting tab 1 first shows the choosers still come in tab order: one.fi, holding the
		// steps, belongs to tab 0.
		run(() -> FrameMain.FireMain.setSelectedIndex(1));
		menu("Save All");
		choose(dir.resolve("one").toFile());
		choose(dir.resolve("two").toFile());
		assertEquals(Arrays.asList(10, 30), Arrays.asList(read("one.fi").Step.get(0).MinT, read("one.fi").Step.get(1).MinT));
		assertTrue(read("two.fi").Step.isEmpty());
		assertEquals(0, tabs());
		assertFalse(FrameMain.open);
		assertTrue(FrameMain.Note.isVisible());
		assertFalse(FrameBar.Save.isEnabled());

		menu("Open");
		choose(dir.resolve("two.fi").toFile());
		// A tab opened from a file keeps its path, so Save(S) writes there with no chooser.
		run(() -> tab(0).ChanceT.setValue(99));
		menu("Save(S)");
		assertEquals(99, read("two.fi").Chance);
		menu("New");
		menu("Save All");
		JFileChooser fc = find(dialog(), JFileChooser.class, null);
		// Cancelling the chooser leaves the unsaved tab open and the editor still marked open.
		run(fc::cancelSelection);
		run(() -> {
		});
		assertEquals("FireItem", FrameMain.FireMain.getTitleAt(0));
		assertEquals(1, tabs());
		assertTrue(FrameMain.open && FrameBar.Save.isEnabled());
	}

	@Test
	@Order(6)
	void closeAsksWhetherToSaveEachTab() throws Exception {
		menu("New");
		menu("New");
		menu("Close(W)");
		// Cancel keeps both tabs, Don't save closes one, and Save under Close All goes through a
		// chooser before closing the last.
		press("Cancel");
		assertEquals(2, tabs());
		menu("Close(W)");
		press("Don't save");
		assertEquals(1, tabs());
		assertTrue(FrameMain.open);
		menu("Close All");
		press("Save");
		choose(dir.resolve("last").toFile());
		assertTrue(Files.exists(dir.resolve("last.fi")));
		assertEquals(0, tabs());
		assertFalse(FrameMain.open || FrameBar.Close.isEnabled());
	}

	@Test
	@Order(7)
	void aboutShowsTheAboutText() throws Exception {
		menu("About");
		assertEquals("This program is free software, copyright ExampleAuthor (範例), and may not make internal modifications @ 2015",
				find(dialog(), JOptionPane.class, null).getMessage());
		press(null);
	}
}
