/*
 * Handles the project lifecycle: creating a blank project, reading one back through Java
 * serialization, asking whether to save on close, and writing it out. Each created or opened
 * project becomes an Editor tab in FrameMain.FireMain, then FrameMain.open is set and
 * FrameMain.upData() runs. Save and ASave work as a pair: Save hands a path-less editor to ASave,
 * which sets the path and calls Save again to write.
 */
package io.Jerry.FireItem.Window;

import io.Jerry.FireItem.Object.FireItem;
import io.Jerry.FireItem.Object.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class Config {
	
	/**
	 * Uses fixed default values and an empty path, so the first save of a new project always goes
	 * through ASave.
	 */
	public static void New() {
		FireItem FI = new FireItem("FireItem", 40, 100, 120, 50, 2);
		FrameMain.FireMain.addTab("FireItem", new Editor("", FI));
		FrameMain.open = true;
		FrameMain.upData();
	}
	
	public static void Open(File F) {
		try (FileInputStream fileIn = new FileInputStream(F)) {
	        ObjectInputStream objIn = new ObjectInputStream(fileIn) {
	        	@Override
	        	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
	        		// A class outside the allowed names makes readObject fail with
	        		// InvalidClassException, which reaches the catch below and shows the error
	        		// dialog instead of adding a tab.
	        		if(!isProjectClass(desc.getName())) {
	        			throw new InvalidClassException(desc.getName(), "Unexpected class in project file");
	        		}
	        		return super.resolveClass(desc);
	        	}
	        };
	        FireItem FI = (FireItem) objIn.readObject();
	        FrameMain.FireMain.addTab(FI.Name, new Editor(F.getAbsolutePath(), FI));
	        objIn.close();
	        fileIn.close();
	        FrameMain.open = true;
	        FrameMain.upData();
	        Main.LastPath = F.getParent();
		}
		catch(Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(Frames.Frame, L.get("無法開啟"), L.get("開啟專檔"), JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Accepts names under io.Jerry.FireItem., java.lang. or java.util., unwrapping array names
	 * first; for example "[[Ljava.lang.String;" loses its brackets and its L...; wrapper, becomes
	 * "java.lang.String", and passes.
	 */
	private static boolean isProjectClass(String name) {
		String n = name;
		if(n.startsWith("[")) {
			while(n.startsWith("[")) {
				n = n.substring(1);
			}
			// A single letter left after the brackets is a primitive element type, as in "[I" for
			// an int array, so it is accepted.
			if(n.length() == 1) {
				return true;
			}
			if(n.startsWith("L") && n.endsWith(";")) {
				n = n.substring(1, n.length() - 1);
			}
		}
		return n.startsWith("io.Jerry.FireItem.") || n.startsWith("java.lang.") || n.startsWith("java.util.");
	}
	
	/**
	 * Returns true when the tab may close, meaning after a successful save or when saving is
	 * declined; Cancel returns false.
	 */
	public static boolean Close(Editor E) {
		Object[] options = {L.get("儲存"), L.get("不要儲存"), L.get("取消")};
		int n = JOptionPane.showOptionDialog(Frames.Frame,
		L.get("你要儲存你的專檔嗎?"),
		L.get("儲存專檔"),
		JOptionPane.YES_NO_CANCEL_OPTION,
		JOptionPane.QUESTION_MESSAGE,
		null,
		options,
		options[0]);
		// Dismissing the dialog gives CLOSED_OPTION (-1), which is neither, so it closes without saving.
		if(n != JOptionPane.CANCEL_OPTION) {
			if(n == JOptionPane.YES_OPTION) {
				return Save(E);
			}
			return true;
		}
		else {
			return false;
		}
	}
	
	public static boolean Save(Editor E) {
		if(!E.Path.equals("")) {
			try (FileOutputStream fileOut = new FileOutputStream(new File(E.Path))) {
				ObjectOutputStream objOut = new ObjectOutputStream(fileOut);
				// Copies the form values into E.FI and sorts its steps before serializing, so the
				// file holds what the form shows.
				E.Save();
				objOut.writeObject(E.FI);
				objOut.close();
				fileOut.close();
				return true;
			}
			catch(Exception ex) {
				JOptionPane.showMessageDialog(Frames.Frame, "儲存失敗", "儲存專檔", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
				return false;
			}
		}
		else {
			return ASave(E);
		}
	}
	
	/**
	 * Returns false if the chooser is not approved; otherwise the chosen path is stored on the
	 * editor and in its path field before Save writes it.
	 */
	public static boolean ASave(Editor editor) {
		 JFileChooser fc = new JFileChooser(L.get("另存新檔"));
		 FileNameExtensionFilter F = new FileNameExtensionFilter(L.get("FireItem 專檔"), "FI");  
		 fc.addChoosableFileFilter(F);
		 fc.setFileFilter(F);
		 fc.setApproveButtonText(L.get("儲存"));	
		 fc.setSelectedFile(new File(Main.LastPath));
		 int returnVal = fc.showOpenDialog(Frames.Frame);
		 if (returnVal == JFileChooser.APPROVE_OPTION) {
			 String Path = fc.getSelectedFile().getAbsolutePath();
			 // Only a new file typed without the extension gets ".fi"; picking an existing "data"
			 // overwrites "data" itself.
			 if(!Path.toLowerCase().endsWith(".fi") && !fc.getSelectedFile().exists()) {
				 Path += ".fi";
			 }
			 // Stores the file as picked, without any added extension, so the next chooser
			 // preselects it.
			 Main.LastPath = fc.getSelectedFile().getAbsolutePath();
			 editor.Path = Path;
			 editor.PathT.setText(Path);
			 editor.PathT.updateUI();
			 return Save(editor);
		 }
		 else {
			 return false;
		 }
	}
	
	
	
}
