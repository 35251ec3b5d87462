/*
 * Builds the window's menu bar: a File menu whose items create, open, close, save and save-as
 * editor tabs held in FrameMain.FireMain, and a Help menu with an About box. Each item's listener
 * forwards to Config, passing the selected Editor tab where one is needed. The close and save-all
 * paths remove tabs for which Config reports true; once no tab remains, they set FrameMain.open to
 * false and call FrameMain.upData. The five tab-related items are static fields so upData can
 * enable or disable them, so a FrameBar must exist before upData first runs. Pressing and dragging
 * on the bar moves the whole frame.
 */
package io.Jerry.FireItem.Window;

import io.Jerry.FireItem.Object.L;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FrameBar extends JMenuBar {

	private static final long serialVersionUID = -1587482782414062559L;

	/**
	 * press holds the press point in bar coordinates; loc is recomputed on every drag.
	 */
	private Point loc = null, press = null;

	/**
	 * Assigned in the constructor and toggled by FrameMain.upData; these stay null until a
	 * FrameBar has been built.
	 */
	public static JMenuItem Close;
	public static JMenuItem AllClose;

	public static JMenuItem Save;
	public static JMenuItem AllSave;
	public static JMenuItem ASave;

	public FrameBar(final JFrame Frame) {

		// -------- 檔案(File) --------
		JMenu File = new JMenu(L.get("檔案") + "(F)");
		// 檔案快捷鍵F
		File.setMnemonic(KeyEvent.VK_F);
		// 新增分頁
		this.add(File);

		// 檔案功能[新增]
		JMenuItem New = new JMenuItem(L.get("新增") + "(N)", KeyEvent.VK_N);
		// 新增快捷鍵Ctrl+N
		New.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
		// 新增事件
		New.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 執行新增
				Config.New();
			}
		});
		// 新增至File
		File.add(New);

		// 檔案功能[開啟]
		JMenuItem Old = new JMenuItem(L.get("開啟") + "(O)", KeyEvent.VK_O);
		// 開啟快捷鍵Ctrl+O
		Old.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
		// 開啟事件
		Old.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// “開啟舊檔”檔案選擇器
				JFileChooser fc = new JFileChooser(L.get("開啟舊檔"));
				// The extension filter compares without regard to case, so both .fi and .FI files
				// are listed.
				FileNameExtensionFilter FF = new FileNameExtensionFilter(L.get("FireItem 專檔"), "FI");
				// 加入檔案過濾器
				fc.addChoosableFileFilter(FF);
				// 設定預設過濾器及上次路徑
				fc.setFileFilter(FF);
				// Preselects the file picked by the previous approved open, kept in Main.LastPath.
				fc.setSelectedFile(new File(Main.LastPath));

				int returnVal = fc.showOpenDialog(Frame);
				// 檢測是否開啟舊檔
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					// Recorded only on approval, so cancelling the dialog keeps the earlier
					// starting point.
					Main.LastPath = fc.getSelectedFile().getAbsolutePath();
					// 執行舊檔
					Config.Open(fc.getSelectedFile());
				}
			}
		});
		// 開啟舊檔至File
		File.add(Old);

		// 新增分隔線
		File.addSeparator();

		// 檔案功能[關閉]
		Close = new JMenuItem(L.get("關閉") + "(W)", KeyEvent.VK_W);
		// 開啟快捷鍵Ctrl+W
		Close.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK));
		// 關閉事件
		Close.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 執行關閉
				if (Config.Close((Editor) FrameMain.FireMain.getSelectedComponent())) {
					// 移除內容
					FrameMain.FireMain.remove(FrameMain.FireMain.getSelectedComponent());
					if (FrameMain.FireMain.getComponents().length == 0) {
						// 關閉狀態更改
						FrameMain.open = false;
						// 更新畫面
						FrameMain.upData();
					}
				}
			}
		});
		// 關閉至File
		File.add(Close);

		// 檔案功能[關閉全部]
		AllClose = new JMenuItem(L.get("關閉全部"));
		// 開啟快捷鍵Ctrl+Shift+W
		AllClose.setAccelerator(KeyStroke.getKeyStroke("control shift W"));
		// 關閉事件
		AllClose.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 歷遍程式
				for (Component C : FrameMain.FireMain.getComponents()) {
					// 開啟執行關閉
					if (Config.Close((Editor) C))
						// 檢查關閉成功
						FrameMain.FireMain.remove(C);
				}
				if (FrameMain.FireMain.getComponents().length == 0) {
					// 關閉狀態更改
					FrameMain.open = false;
					// 更新畫面
					FrameMain.upData();
				}
			}
		});
		// 關閉全部至File
		File.add(AllClose);

		File.addSeparator();

		// 檔案功能[儲存]
		Save = new JMenuItem(L.get("儲存") + "(S)", KeyEvent.VK_S);
		// 開啟快捷鍵Ctrl+S
		Save.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		// 儲存事件
		Save.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 開啟執行儲存存檔
				Config.Save((Editor) FrameMain.FireMain.getSelectedComponent());
			}
		});
		// 儲存至File
		File.add(Save);

		// 檔案功能[另存新檔]
		ASave = new JMenuItem(L.get("另存新檔") + "(A)                ", KeyEvent.VK_A);
		// 開啟快捷鍵Ctrl+A
		ASave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
		// 另存事件
		ASave.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 執行另存存檔
				Config.ASave((Editor) FrameMain.FireMain.getSelectedComponent());
			}
		});
		// 另存新檔至File
		File.add(ASave);

		// 檔案功能[儲存全部]
		AllSave = new JMenuItem(L.get("儲存全部"));
		// 開啟快捷鍵Ctrl+Shift+S
		AllSave.setAccelerator(KeyStroke.getKeyStroke("control shift S"));
		// 儲存全部事件
		AllSave.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 迴圈開始
				for (Component C : FrameMain.FireMain.getComponents()) {
					// 執行儲存存檔
					if (Config.Save((Editor) C))
						// 清理頁籤
						FrameMain.FireMain.remove(C);
				}
				// Tabs whose save was cancelled or failed stay open, and the state changes only
				// when none remain.
				if (FrameMain.FireMain.getComponents().length == 0) {
					// 關閉狀態更改
					FrameMain.open = false;
					// 更新畫面
					FrameMain.upData();
				}
			}
		});
		// 儲存全部至File
		File.add(AllSave);

		File.addSeparator();

		// 檔案功能[離開]
		JMenuItem Exit = new JMenuItem(L.get("離開") + "(X)", KeyEvent.VK_X);
		// 開啟快捷鍵Ctrl+X
		Exit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
		// 離開事件
		Exit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 執行關閉
				FrameMain.Close();
			}
		});
		// 離開至File
		File.add(Exit);

		// -------- 說明(Help) --------
		JMenu Help = new JMenu(L.get("說明") + "(H)");
		// 說明快捷鍵H
		Help.setMnemonic(KeyEvent.VK_H);
		// 新增分頁
		this.add(Help);

		// 說明功能[關於]
		JMenuItem About = new JMenuItem(L.get("關於") + " FireItem(A)", KeyEvent.VK_A);
		// 關於事件
		About.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 執行訊息框顯示
				JOptionPane.showMessageDialog(Frames.Frame, L.get("這個程式是免費軟件，版權為ExampleAuthor(範例)所有，不得作內部修改@2015"));
			}
		});
		// 關於至Help
		Help.add(About);

		// 滑鼠點下事件
		this.addMouseListener(new MouseAdapter() {
			// Remembers where on the bar the press happened; mouseDragged uses this point on every
			// drag event.
			@Override
			public void mousePressed(MouseEvent e) {
				// 取得坐標
				press = new Point(e.getX(), e.getY());
			}
		});

		this.addMouseMotionListener(new MouseMotionAdapter() {
			// 滑鼠拖拉事件
			@Override
			public void mouseDragged(MouseEvent e) {
				// 計算坐標
				loc = new Point(Frame.getLocation().x + e.getX() - press.x, Frame.getLocation().y + e.getY() - press.y);
				Frame.setLocation(loc);
			}
		});
	}
}
