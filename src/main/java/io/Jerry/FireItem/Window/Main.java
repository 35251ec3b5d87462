/*
 * Starts the program: applies the system look and feel, asks which language to use, then builds
 * the window through Frames.Setup.
 */
package io.Jerry.FireItem.Window;

import io.Jerry.FireItem.Object.L;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Main {

	// 上次存檔路徑
	public static String LastPath = "";

	// 程式開始執行位置
	public static void main(String[] arg) throws ClassNotFoundException, InstantiationException, IllegalAccessException,
			UnsupportedLookAndFeelException {
		// 設定系統外觀
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		Object[] options = { L.get("中文"), L.get("English") };
		int choice = JOptionPane.showOptionDialog(null, L.get("請選擇語言"), L.get("語言"), JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		// Only the second button selects English; the first button or closing the dialog, which
		// returns -1, leaves it false. The option labels were looked up before this flag was set.
		L.English = choice == 1;

		Frames.Setup();
	}

	public static Font getFont(JComponent component, int size) {
		// Keeps the component's font family but forces plain style at the given size.
		return new Font(component.getFont().getName(), Font.PLAIN, size);
	}

}
