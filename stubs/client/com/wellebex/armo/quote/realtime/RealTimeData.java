// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.quote.realtime;

/**
 * 一只证券的实时数据。价格是乘以价格单位(priceUnit)后的整数,如 12.345 元、单位 1000 为 12345。
 */
public class RealTimeData {
	private Data data;
	private Object otherData;

	public RealTimeData(Data data, Object otherData) {
		this.data = data;
		this.otherData = otherData;
	}

	/** 主数据 */
	public Data getData() {
		return data;
	}

	/** 其余数据(整条记录) */
	public Object getOtherData() {
		return otherData;
	}

	/**
	 * 主数据:最新、开盘、最高、最低(整数价格),成交量(股),成交额(元)。
	 */
	public static class Data {
		private int newPrice;
		private int open;
		private int maxPrice;
		private int minPrice;
		private long total;
		private float totalAmount;

		public Data(int newPrice, int open, int maxPrice, int minPrice, long total, float totalAmount) {
			this.newPrice = newPrice;
			this.open = open;
			this.maxPrice = maxPrice;
			this.minPrice = minPrice;
			this.total = total;
			this.totalAmount = totalAmount;
		}

		public int getNewPrice() {
			return newPrice;
		}

		public int getOpen() {
			return open;
		}

		public int getMaxPrice() {
			return maxPrice;
		}

		public int getMinPrice() {
			return minPrice;
		}

		public long getTotal() {
			return total;
		}

		public float getTotalAmount() {
			return totalAmount;
		}
	}
}
