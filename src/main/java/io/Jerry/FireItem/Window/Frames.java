/*
 * Creates the single application window, attaches the FrameBar menu and the FrameMain panel, and
 * accepts files dropped onto it. The menu bar is installed before FrameMain.Setup runs because
 * that call reads the menu items. Window closing is routed through FrameMain.Close rather than the
 * default close, so a tab can stop the exit.
 */
package io.Jerry.FireItem.Window;

import io.Jerry.FireItem.Window.Resourse.Resource;

import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.TransferHandler;

public class Frames {

	public static JFrame Frame;

	public static void Setup() {

		// ====創建Frame框體====
		// Frame名稱
		Frame = new JFrame("FireItem");
		try {
			// 外框圖標
			Frame.setIconImage(new ImageIcon(Resource.get("icon.jpg")).getImage());
		} catch (IOException e2) {

		}
		// Frame本身大小
		Frame.setSize(800, 600);
		// Frame大小不可調
		Frame.setResizable(false);
		// Frame背景色
		Frame.setBackground(Color.WHITE);
		// 程式關閉事件
		Frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent we) {
				// 關閉程式
				FrameMain.Close();
			}
		});
		// Menu介面
		Frame.setJMenuBar(new FrameBar(Frame));
		// 加入介面內容
		Frame.add(FrameMain.Setup(Frame));
		// 拖入能力
		Frame.setTransferHandler(handler);

		// 設定Frame可使用的
		Frame.setEnabled(true);
		// 設定Frame可視度(開啟)
		Frame.setVisible(true);
		// 關閉手段(此指令會使框體被X後不會終止程式)
		Frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

	}

	// 拖入
	private static TransferHandler handler = new TransferHandler() {

		private static final long serialVersionUID = -5472902347110436317L;

		// 拖入能作用
		@SuppressWarnings("unchecked")
		@Override
		public boolean canImport(final TransferHandler.TransferSupport support) {
			try {

				Transferable t = support.getTransferable();

				List<File> l = (List<File>) t.getTransferData(DataFlavor.javaFileListFlavor);
				for (File f : l) {
					// Any file not ending in .fi, in any letter case, rejects the whole drop. For
					// example, a.FI and b.fi pass, but adding c.txt rejects all three.
					if (!f.getName().toLowerCase().endsWith(".fi"))
						return false;
				}
				return true;

			} catch (Exception e) {
			}

			// When the file list cannot be read, the drop is still reported as importable.
			return true;
		}

		// 拖入接收
		@SuppressWarnings("unchecked")
		@Override
		public boolean importData(final TransferHandler.TransferSupport support) {
			try {

				Transferable t = support.getTransferable();

				List<File> l = (List<File>) t.getTransferData(DataFlavor.javaFileListFlavor);
				for (File f : l) {
					// Files are opened one by one in the order the list gives them.
					Config.Open(f);
				}
				return true;

			} catch (Exception e) {
			}

			return true;
		}
	};
}
