// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务包的数据集:列名 + 行,每格是字符串。带游标:beforeFirst 后在首行之前,
 * 此时读写落在第 0 行;nextRow 走到末行后停在末行。
 */
public class Dataset {
	private final List<String> columns = new ArrayList<String>();
	private final List<List<String>> rows = new ArrayList<List<String>>();
	private int cursor = -1;

	/** 加一列,已有则不加 */
	public void addColumn(String name) {
		if (!columns.contains(name)) {
			columns.add(name);
			for (List<String> row : rows) {
				row.add(null);
			}
		}
	}

	/** 加一行并使其成为当前行 */
	public void appendRow() {
		List<String> row = new ArrayList<String>();
		for (int i = 0; i < columns.size(); i++) {
			row.add(null);
		}
		rows.add(row);
		cursor = rows.size() - 1;
	}

	public int getRowCount() {
		return rows.size();
	}

	/** 写当前行的一列 */
	public void updateString(String column, String value) {
		List<String> row = currentRow();
		int i = columns.indexOf(column);
		if (row != null && i >= 0) {
			row.set(i, value);
		}
	}

	/** 读当前行的一列,没有该列或没有行时为 null */
	public String getString(String column) {
		List<String> row = currentRow();
		int i = columns.indexOf(column);
		if (row == null || i < 0) {
			return null;
		}
		return row.get(i);
	}

	public void beforeFirst() {
		cursor = -1;
	}

	public boolean nextRow() {
		if (cursor + 1 < rows.size()) {
			cursor++;
			return true;
		}
		return false;
	}

	private List<String> currentRow() {
		if (rows.isEmpty()) {
			return null;
		}
		return rows.get(cursor < 0 ? 0 : cursor);
	}

	/** {"cols":[...],"rows":[[...],...]} */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray cols = new JSONArray();
		for (String c : columns) {
			cols.put(c);
		}
		JSONArray rs = new JSONArray();
		for (List<String> row : rows) {
			JSONArray r = new JSONArray();
			for (String v : row) {
				r.put(v == null ? JSONObject.NULL : v);
			}
			rs.put(r);
		}
		json.put("cols", cols);
		json.put("rows", rs);
		return json;
	}

	/** 由 {"cols","rows"} 读入,游标在首行之前 */
	public static Dataset fromJson(JSONObject json) {
		Dataset ds = new Dataset();
		JSONArray cols = json.optJSONArray("cols");
		JSONArray rs = json.optJSONArray("rows");
		if (cols != null) {
			for (int i = 0; i < cols.length(); i++) {
				ds.columns.add(cols.optString(i));
			}
		}
		if (rs != null) {
			for (int i = 0; i < rs.length(); i++) {
				JSONArray r = rs.optJSONArray(i);
				List<String> row = new ArrayList<String>();
				for (int j = 0; j < ds.columns.size(); j++) {
					Object v = r == null ? null : r.opt(j);
					row.add(v == null || v == JSONObject.NULL ? null : v.toString());
				}
				ds.rows.add(row);
			}
		}
		ds.cursor = -1;
		return ds;
	}
}
