/*
 * Widens each column to fit its longest written cell, measured in GBK bytes so a Chinese character
 * counts as two, capped at 60.
 */
package com.drarara.basedata.excel.handler;

import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.context.CellWriteHandlerContext;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;

/**
 * 按列中最长的内容设置列宽，汉字按两个字符计
 */
public class CustomCellWriteHandler implements CellWriteHandler {

	private static final Charset GBK = Charset.forName("GBK");
	private static final int MAX_WIDTH = 60;

	/**
	 * Widths are kept per sheet and column within one handler instance and only ever grow.
	 */
	private final Map<String, Integer> widthMap = new HashMap<>();

	@Override
	public void afterCellDispose(CellWriteHandlerContext context) {
		Cell cell = context.getCell();
		// For example "张三" is 4 GBK bytes, plus 2 padding gives 6; longer text stops at 60.
		int width = Math.min(cell.toString().getBytes(GBK).length + 2, MAX_WIDTH);
		String key = context.getWriteSheetHolder().getSheetNo() + ":" + cell.getColumnIndex();
		if (width > widthMap.getOrDefault(key, 0)) {
			widthMap.put(key, width);
			// POI widths are in 1/256 of a character, so 6 becomes 1536.
			cell.getSheet().setColumnWidth(cell.getColumnIndex(), width * 256);
		}
	}
}
