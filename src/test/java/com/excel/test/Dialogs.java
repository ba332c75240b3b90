/*
 * Runs a job on the event dispatch thread while one shared 50 ms timer, started on the first call,
 * closes every visible dialog. Before closing a dialog it records the dialog's JOptionPane
 * message, in the order the dialogs appeared.
 */
package com.excel.test;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * 测试辅助：像按钮一样在事件分发线程上运行任务，关闭其弹出的提示框，并记下其消息
 */
public class Dialogs {

	private static final List<String> messages = new ArrayList<String>();
	private static Timer timer;

	public static List<String> run(Runnable job) throws Exception {
		messages.clear();
		if (timer == null) {
			timer = new Timer(50, e -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isVisible()) {
						JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
						messages.add(String.valueOf(pane.getMessage()));
						w.dispose();
					}
				}
			});
			timer.start();
		}
		// The timer also fires on the event dispatch thread, so it runs inside a modal dialog's
		// own event loop, closing the dialog lets the job continue, and invokeAndWait returns.
		SwingUtilities.invokeAndWait(job);
		return new ArrayList<String>(messages);
	}
}
