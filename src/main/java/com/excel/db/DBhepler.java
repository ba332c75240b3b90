/*
 * Runs SQL over a single JDBC connection kept in a static field. The connection opens on first use
 * from the url, user and password in /db.properties, and every DBhepler then shares it. search and
 * execute both build statements through prepare, which binds each parameter as a string at
 * positions 1 to n. When PageHelper.startPage was called on the current thread, search limits the
 * result to that page.
 */
package com.excel.db;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

/**
 * 数据库操作：一个连接，首次使用时按 db.properties 打开，所有 DBhepler 共用
 */
public class DBhepler {

	private static Connection conn;

	private static Connection getConnection() throws SQLException {
		if (conn == null) {
			Properties props = new Properties();
			try (InputStream in = DBhepler.class.getResourceAsStream("/db.properties")) {
				props.load(in);
			} catch (IOException e) {
				throw new SQLException(e);
			}
			conn = DriverManager.getConnection(props.getProperty("url"), props.getProperty("user"),
					props.getProperty("password"));
		}
		return conn;
	}

	/** 查询，params 按顺序绑定到 ?，null 表示没有参数；PageHelper.startPage 设了分页时只查那一页 */
	public ResultSet search(String sql, String[] params) throws SQLException {
		Page<?> page = PageHelper.getLocalPage();
		if (page == null) {
			return prepare(sql, params).executeQuery();
		}
		// Clearing the page before running means only this query is limited, so the next search
		// returns every row.
		PageHelper.clearPage();
		int n = params == null ? 0 : params.length;
		PreparedStatement ps = prepare(sql + " LIMIT ?,?", params);
		// The two LIMIT markers come after the n bound parameters: with no params, page 2 of size
		// 5 binds 5 at position 1 and 5 at position 2, giving LIMIT 5,5.
		ps.setLong(n + 1, page.getStartRow());
		ps.setInt(n + 2, page.getPageSize());
		return ps.executeQuery();
	}

	/** 增删改，返回影响的行数，出错返回 0 */
	public int execute(String sql, String[] params) {
		try (PreparedStatement ps = prepare(sql, params)) {
			return ps.executeUpdate();
		} catch (SQLException e) {
			// Any SQLException is printed and returned as 0, the same result as an update that
			// matched no rows.
			e.printStackTrace();
			return 0;
		}
	}

	private PreparedStatement prepare(String sql, String[] params) throws SQLException {
		PreparedStatement ps = getConnection().prepareStatement(sql);
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				ps.setString(i + 1, params[i]);
			}
		}
		return ps;
	}
}
