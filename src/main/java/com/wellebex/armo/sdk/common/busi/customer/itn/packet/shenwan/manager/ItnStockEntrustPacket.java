/*
 * Builds a packet stamped with FUNCTION_ID carrying one order: exchange type, accounts, product
 * code, buy/sell flag, amount, price, order property and type, and user credentials. Every input
 * is a string column in the inherited mBizDataset; the first setter adds the single row that all
 * later setters reuse. The getters read entrust_no, entrust_time and init_date from the data,
 * returning "" when the dataset is null or the column is missing or empty. The version defaults to
 * "1.0.2" and is written on construction of an empty packet.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 增加委托
 */
public class  ItnStockEntrustPacket extends ItnManagerPacket{

	/**
	 * 交易号
	 */
	public static final int FUNCTION_ID = 848651;

    /**
	 * 构造函数<br>
	 * 可以用通过本方法将网络传过来的字节数组解析成功能包
	 * @param byteArray 产生功能包的数据
	 */
	public ItnStockEntrustPacket(byte[] byteArray) {
		super(byteArray);
		// Applied after the parent has taken the received bytes, so this packet reports
		// FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}

    	/**
	 * 构造函数<br>
	 * 构造一个空的功能包，并写入默认版本号，以便发送
	 */
	public ItnStockEntrustPacket() {
		super(FUNCTION_ID);
		// getVersion yields "1.0.2" on a fresh dataset, and that string is then stored so the
		// outgoing packet includes a version column.
		setVersion(getVersion());
	}

    
    	/**
	 *设置 - 交易所类型
	 * @param value 交易所类型         
	 */
	public void setAasexchType(String value) {
		if (mBizDataset != null){
			// The column is spelled aasexch_type, and anything matching on it by name must use
			// this exact spelling.
			mBizDataset.addColumn("aasexch_type");
			// The row is created only if the dataset is empty, so calling several setters in any
			// order never adds more than this one appended row.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("aasexch_type", value);
		}
		
	}

    
    	/**
	 *设置 - 业务账户
	 * @param value 业务账户         
	 */
	public void setBusinAccount(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("busin_account");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("busin_account", value);
		}
		
	}

    
    	/**
	 *设置 - 业务系统编号
	 * @param value 业务系统编号         
	 */
	public void setBusinsysNo(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("businsys_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("businsys_no", value);
		}
		
	}

    
    	/**
	 *设置 - 公司标识
	 * @param value 公司标识         
	 */
	public void setCompanyId(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("company_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("company_id", value);
		}
		
	}

    
    	/**
	 *设置 - 委托数量
	 * @param value 委托数量         
	 */
	public void setEntrustAmount(String value) {
		if (mBizDataset != null){
			// The amount is passed as text and written without any parsing, so no numeric check or
			// rounding happens here.
			mBizDataset.addColumn("entrust_amount");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("entrust_amount", value);
		}
		
	}

    
    	/**
	 *设置 - 买卖标志
	 * @param value 买卖标志         
	 */
	public void setEntrustBs(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("entrust_bs");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("entrust_bs", value);
		}
		
	}

    
    	/**
	 *设置 - 委托价格
	 * @param value 委托价格         
	 */
	public void setEntrustPrice(String value) {
		if (mBizDataset != null){
			// The price is also kept as a string: for example, "10.50" is stored exactly as given,
			// with its trailing zero intact.
			mBizDataset.addColumn("entrust_price");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("entrust_price", value);
		}
		
	}

    
    	/**
	 *设置 - 委托属性
	 * @param value 委托属性         
	 */
	public void setEntrustProp(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("entrust_prop");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("entrust_prop", value);
		}
		
	}

    
    	/**
	 *设置 - 委托类型
	 * @param value 委托类型         
	 */
	public void setEntrustType(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("entrust_type");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("entrust_type", value);
		}
		
	}

    
    	/**
	 *设置 - 证券代码
	 * @param value 证券代码         
	 */
	public void setProdCode(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("prod_code");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("prod_code", value);
		}
		
	}

    
    	/**
	 *设置 - 交易账户
	 * @param value 交易账户         
	 */
	public void setSdcAccount(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("sdc_account");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("sdc_account", value);
		}
		
	}

    
    	/**
	 *设置 - 用户帐号
	 * @param value 用户帐号         
	 */
	public void setUserId(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("user_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_id", value);
		}
		
	}

    
    	/**
	 *设置 - 用户令牌
	 * @param value 用户令牌         
	 */
	public void setUserToken(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("user_token");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", value);
		}
		
	}

    
    	/**
	 *设置 - 版本<br>
	 * 功能包的版本号
	 * @param value 版本         
	 */
	public void setVersion(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("version");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", value);
		}
		
	}

    
    	/**
	 *获得 - 委托编号
	 * @return 委托编号，未返回时为空串         
	 */
	public String getEntrustNo() {
		// The getters below read values from the packet's data and are not filled by any setter in
		// this class; with no dataset, each returns "".
		if (mBizDataset == null)
			return "";
		if ("String".equals("String")){
			// A column that is absent or holds "" gives ""; otherwise the stored string, for
			// example an order number "12", is returned.
			String tempValue = (String)mBizDataset.getString("entrust_no");
			if (tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("entrust_no");
		
	}

    
    	/**
	 *获得 - 委托时间
	 * @return 委托时间，未返回时为空串         
	 */
	public String getEntrustTime() {
		if (mBizDataset == null)
			return "";
		if ("String".equals("String")){
			// Same fallback as for entrust_no: a null or empty entrust_time becomes "", never
			// null.
			String tempValue = (String)mBizDataset.getString("entrust_time");
			if (tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("entrust_time");
		
	}

    
    	/**
	 *获得 - 初始化日期
	 * @return 初始化日期，未返回时为空串         
	 */
	public String getInitDate() {
		if (mBizDataset == null)
			return "";
		if ("String".equals("String")){
			// init_date follows the same rule, and the value is returned as the stored text with
			// no date parsing.
			String tempValue = (String)mBizDataset.getString("init_date");
			if (tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("init_date");
		
	}

    
    	/**
	 *获得 - 版本<br>
	 * 功能包的版本号，未设置时为"1.0.2"
	 * @return 版本         
	 */
	public String getVersion() {
		if (mBizDataset == null)
			return "1.0.2";
		if ("String".equals("String")){
			// A null or empty version gives "1.0.2", and after setVersion("1.1") it gives "1.1".
			String tempValue = (String)mBizDataset.getString("version");
			if (tempValue == null || tempValue.length() <= 0)
				return "1.0.2";
		}
		return mBizDataset.getString("version");
		
	}

    }
