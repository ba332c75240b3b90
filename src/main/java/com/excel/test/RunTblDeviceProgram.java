/*
 * Shows a fixed-size window with four buttons, and each button runs one detailed or simple Excel
 * import or export routine when clicked. The main method sets the dialog fonts first and then
 * builds the window. The constructor then creates the components, lays out the buttons, wires
 * their listeners and shows the frame, in that order, because each step uses fields set by the
 * step before it.
 */
package com.excel.test;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * 设备信息Excel导入导出程序入口
 */
public class RunTblDeviceProgram {

	// 定义组件
	private JFrame frame;
	private JPanel panel;

	private JButton btnSimpleExcelDB;	// 导入简要数据
	private JButton btnSimpleDBExcel;	// 导出简要数据
	private JButton btnDBExcel;			// 导出
	private JButton btnExcelDB;			// 导入
	
	// 设置提示框字体、按钮字体
	private static Font font = new Font("宋体", Font.PLAIN, 14);

	/**
	 * The option pane keys are set before any dialog appears, so every later message dialog from
	 * the import and export routines uses this font.
	 */
	public static void main(String[] args) {
		
		// 设置提示框字体、按钮字体
		UIManager.put("OptionPane.font", font); 
		UIManager.put("OptionPane.messageFont", font); 
		UIManager.put("OptionPane.buttonFont",font );   
		
		new RunTblDeviceProgram();
	}

	/**
	 * 构造函数 初始化界面
	 */
	public RunTblDeviceProgram() {
		// The buttons must exist before listeners are attached, and the panel must be filled
		// before the frame packs and shows it.
		initView();
		setCenter();
		addListener();
		setFrame();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		frame = new JFrame("设备信息Excel导入导出");
		panel = new JPanel();
	}

	/**
	 * 布局界面
	 */
	private void setCenter() {
		btnSimpleExcelDB = new JButton("导入Simple(精简)");
		btnSimpleDBExcel = new JButton("导出Simple(精简)");
		btnDBExcel = new JButton("导出Detailed(详细)");
		btnExcelDB = new JButton("导入Detailed(详细)");
		
		// 设置按钮字体
		btnSimpleExcelDB.setFont(font);
		btnSimpleDBExcel.setFont(font);
		btnDBExcel.setFont(font);
		btnExcelDB.setFont(font);
		
		// The grid has two rows and two columns with a 15 pixel vertical gap, and it fills row by
		// row. Detailed export and import go on the top row, and simple export and import go on
		// the bottom row.
		panel.setLayout(new GridLayout(2, 2, 0, 15));
		
		panel.add(btnDBExcel);
		panel.add(btnExcelDB);
		panel.add(btnSimpleDBExcel);
		panel.add(btnSimpleExcelDB);
	}

	/**
	 * 为按钮添加监听器
	 */
	private void addListener() {
		// Each routine runs synchronously in the listener, so the window does not respond until
		// the routine and its dialogs finish.
		btnDBExcel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TestTblDeviceInfoToExcel.dbExcel();
			}
		});
		
		btnExcelDB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TestExcelToTblDeviceInfo.excelDB();
			}
		});
		
		btnSimpleDBExcel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				SimpleTblDeviceInfoToExcel.dbExcelSimple();
			}
		});
		
		btnSimpleExcelDB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				SimpleExcelToTblDeviceInfo.excelDBSimple();
			}
		});
	}

	/**
	 * 设置并显示窗口
	 */
	private void setFrame() {
		frame.setLayout(new BorderLayout());
		frame.add(panel, BorderLayout.EAST);
		// Packing sizes the frame to the panel's preferred size, which stays fixed once resizing
		// is turned off.
		frame.pack();
		frame.setLocation(600, 200);
		// 设置面板不可伸缩
		frame.setResizable(false);
		// Closing the window exits the whole program.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true); // 显示窗体
	}
}
