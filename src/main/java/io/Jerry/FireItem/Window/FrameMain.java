/*
 * Holds the main panel as shared static state: a tabbed pane of Editor tabs and two hint labels
 * shown while no file is open. Setup builds the panel with absolute positioning and calls upData.
 * upData switches between the hint labels and the tab pane according to the open flag and enables
 * the FrameBar items to match. Close asks Config to close each tab in turn and exits the program
 * only if every tab agrees.
 */
package io.Jerry.FireItem.Window;

import io.Jerry.FireItem.Object.L;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FrameMain {
	/**
	 * Cleared by FrameBar's close and save-all handlers and read by upData and Close; the screen
	 * only follows a change after upData runs.
	 */
	public static boolean open = false;

	public static JLabel Note, Drop;
	public static JTabbedPane FireMain;

	public static JPanel Me;

	public static JPanel Setup(final JFrame Frame) {
		// JPanel宣告
		Me = new JPanel(null);
		Me.setBackground(Color.WHITE);

		// 注意事項式習窗更動
		Note = new JLabel(L.get("暫無檔案"));
		// 背景設定
		Note.setBackground(Color.BLUE);
		// 字體顏色
		Note.setForeground(new Color(200, 200, 200));
		// 字體大小
		Note.setFont(Main.getFont(Note, 30));
		// 設定長寬
		Note.setSize(150, 30);
		// 放置坐標
		Note.setLocation(325, 200);

		// 注意事項式習窗更動
		Drop = new JLabel(L.get("將檔案拖到這裏開啟"));
		// 字體顏色
		Drop.setForeground(new Color(200, 200, 200));
		// 字體大小
		Drop.setFont(Main.getFont(Drop, 30));
		// 設定長寬
		Drop.setSize(300, 30);
		// 放置坐標
		Drop.setLocation(250, 250);

		// 加入Me
		Me.add(Note);
		Me.add(Drop);

		// 編輯窗格，用於放置表單
		FireMain = new JTabbedPane();
		// 字體大小
		FireMain.setFont(Main.getFont(Note, 15));
		// 設定長寬
		FireMain.setSize(800, 600);
		// 放置坐標最左上角
		FireMain.setLocation(0, 0);
		// 切換頁籤時更新視窗標題
		FireMain.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				// Index -1 means no tab is selected, as after the last tab has been removed.
				if (FireMain.getSelectedIndex() != -1)
					Frame.setTitle("FireItem - " + FireMain.getTitleAt(FireMain.getSelectedIndex()));
				else
					Frame.setTitle("FireItem");
			}
		});

		// 加入Me
		Me.add(FireMain);
		// 更新表單狀態
		upData();

		return Me;
	}

	public static void Close() {
		// When no file is open the loop is skipped and the program exits at once.
		if (open)
			for (Component C : FireMain.getComponents()) {
				// The first tab that refuses to close stops the shutdown, and tabs closed before
				// it stay removed.
				if (Config.Close((Editor) C))
					// 移除內容
					FireMain.remove(C);
				else
					return;
			}

		System.exit(0);
	}

	public static void upData() {
		// 接觸開啟檔案狀態
		if (open) {
			// 取消注意事項
			Note.setVisible(false);
			// 取消注意事項
			Drop.setVisible(false);
			// 開啟編輯窗格
			FireMain.setVisible(true);
			// 取消關閉檔案無法作用
			FrameBar.Close.setEnabled(true);
			// 取消關閉所有檔案無法作用
			FrameBar.AllClose.setEnabled(true);
			// 取消儲存存檔無法作用
			FrameBar.Save.setEnabled(true);
			// 取消儲存所欲檔案無法作用
			FrameBar.AllSave.setEnabled(true);
			// 取消另存新檔無法作用
			FrameBar.ASave.setEnabled(true);
		} else {
			// 開啟注意事項
			Note.setVisible(true);
			// 開啟注意事項
			Drop.setVisible(true);
			// 關閉編輯窗格
			FireMain.setVisible(false);
			// 關閉關閉檔案無法作用
			FrameBar.Close.setEnabled(false);
			// 關閉關閉所有檔案無法作用
			FrameBar.AllClose.setEnabled(false);
			// 關閉儲存存檔無法作用
			FrameBar.Save.setEnabled(false);
			// 取消儲存所欲檔案無法作用
			FrameBar.AllSave.setEnabled(false);
			// 取消另存新檔無法作用
			FrameBar.ASave.setEnabled(false);
		}
		// 更新介面
		Me.updateUI();
	}
}
