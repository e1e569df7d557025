/*
 * Holds the client's shared configuration as static state: server URLs and host-less interface
 * paths, broadcast action names, numeric status and type codes, and directories on external
 * storage. Most URL fields are built by string concatenation once, while this class or a nested
 * holder class is being initialized, usually from ClientConfig.ModuleServer through domainUrl.
 * Later changes to those bases therefore do not reach fields that are already built. A small set
 * of mutable fields is filled at runtime from PreferencesManager by InitValue and by the two lazy
 * server getters: credentials, device id, UDP server and port, registration SMS numbers, and the
 * two server bases. A process-wide list records which activity and module pairs have been
 * refreshed, through hasUpdate and setUpdateStats.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constants {
	/**
	 * Base for most module URLs below, ending in "/" so a folder name can follow directly.
	 * Dependent static fields copy its value during class initialization, so assigning it later
	 * leaves them unchanged. Nested holder classes that are first initialized after such an
	 * assignment would pick up the new value.
	 */
	public static String domainUrl = ClientConfig.ModuleServer + "/";
	// 认证参数
	public static String userId = "";
	public static String password = "";
	public static String imei = "";
	/**
	 * An empty value makes getModuleInterfaceServer and getCentralInterfaceServer resolve these
	 * two fields again. Setting one back to empty therefore forces a re-read from preferences on
	 * the next call.
	 */
	public static String MODULE_INTERFACE_SERVER = "";
	public static String MAIN_INTERFACE_SERVER = "";

	/**
	 * Interface members are implicitly public static final; these are absolute URLs that depend on
	 * neither domainUrl nor ClientConfig.
	 */
	public interface Usercentre{
		public static final String base = "http://mobile.platform.example/";
		public static final String getCaptcha = base + "getCaptcha.action";
		public static final String WECHAT_HOST_URL = "http://chat.platform.example/";
		public static final String WEWAP_HOST_URL = "http://mobile.platform.example/";
	}
	/**
	 * MODULE_VIDEOC_CATEGORY already ends with "?", so callers append the query parameters
	 * directly.
	 */
	public interface Videoc{
		public static final String MODULE_VIDEOC_ROOT = "http://mobile.platform.example/";// 视频图片根路径
		public static final String MODULE_VIDEOC_CATEGORY = MODULE_VIDEOC_ROOT + "video/category!list.action?";
		public static final String MODULE_VIDEOC_DETAIL = MODULE_VIDEOC_ROOT + "video!getVideoDetail.action";// 视频详情地址
		public static final String HOME = MODULE_VIDEOC_ROOT + "video/video!listLayOut.action";
	}

	public static final String UPDATEECCLIENTVISITINFO = ClientConfig.ModuleServer+ "/FrameworkA/UpdateECClientVisitInfo";

	// 已更新过的模块
	public static List<String> hasUpdateModleList = new ArrayList<String>();

	/**
	 * 主服务器URL 动态URL
	 * */
	public static String MAIN_INTERFACE_FOLDER = "/FrameworkA";
	/**
	 * MAIN_INTERFACE_FOLDER is not final, yet each path below copies its value at class
	 * initialization. Only USER_LOGIN_AUTHORIZE also includes a host. The others are host-less,
	 * for example "/FrameworkA/CheckClientVersion".
	 */
	public static String PUSH_BAIDU_BINGING = MAIN_INTERFACE_FOLDER
			+ "/UpdateBaiduPushParams";
	public static String INTERFACE_GET_CLIENTPARAM = MAIN_INTERFACE_FOLDER
			+ "/GetECMobileClientParams";// 获得配置信息
	public static String USER_CENTRE_NEW_INTERFACE_FOR_ECPARAMS = MAIN_INTERFACE_FOLDER+"/GetECClientParams";
	public static String USER_LOGIN_AUTHORIZE = ClientConfig.ModuleServer +MAIN_INTERFACE_FOLDER + "/LoginAuthorize";
	public static String INTERFACE_ASYNC_USER = MAIN_INTERFACE_FOLDER
			+ "/RegistMobileClient";// 用户注册
	public static String INTERFACE_GET_REG_VERIFICATIONCODE = MAIN_INTERFACE_FOLDER
			+ "/GetRegVerificationCode";// 获得验证码地址
	public static String INTERFACE_SSUBMITADVICETOECECC = MAIN_INTERFACE_FOLDER
			+ "/SubmitAdviceToECECC";// 用户反馈
	public static String INTERFACE_CHECKVERSION = MAIN_INTERFACE_FOLDER
			+ "/CheckClientVersion";// 检查更新
	public static String INTERFACE_SUBMITSYSTEMLOG = MAIN_INTERFACE_FOLDER
			+ "/SubmitSystemLog";// 客户端提交日志

	/**
	 * 认证接口地址
	 * */
	public static String TT_UDP_SERVER = "";
	/**
	 * Default port, kept unless InitValue finds a stored port greater than zero.
	 */
	public static int TT_UDP_PORT = 8080;
	/**
	 * PushA paths carry no host, so a server base must be prepended. INTERFACE_GETFILE ends in
	 * "fileid=", so the file id is appended as its value.
	 */
	public static String INTERFACE_RECEIVENMS = "/PushA/ReceiveNMSContent";// TT接收信息
	public static String INTERFACE_ReceiveNMS_XMLINFO = "/PushA/ReceiveNMS";// TT接收信息
	public static String INTERFACE_GETFILE = "/PushA/File?fileid=";// TT接收文件
	public static String INTERFACE_UPLOADUSERLOG = "/PushA/SubmitUserLog";// 提交用户运营日志
	public static String INTERFACE_GETMSGNOTIFY = "/PushA/SearchNMSPushs";// 获取文件头信息
	public static String INTERFACE_ASYNC_MSGTYPE = "/PushA/SyncMsgType";// TT同步收发组
	public static String INTERFACE_ASYNC_COMAPP = "/PushA/SyncCompanyApp";// TT同步APP
	public static String INTERFACE_GET_MSGTYPE = "/PushA/GetMsgTypeInfo";// TT获取收发组信息
	public static String INTERFACE_SET_MSGTYPE = "/PushA/MsgTypeSet";// TT推送设置

	/**
	 * 发送接收文件
	 * */
	public static String INTERFACE_GET_UPLOADFILE_INFO = "/SendA/GetUploadFileInfo";// 获得上传文件地址
	public static String INTERFACE_UPLOADFILE_BREAKPOINT = "/SendA/UploadFileBreakPoint";// 断点续传接口地址
	public static String INTERFACE_SENDF3 = "/SendA/SendF3";// 发送F3信息地址

	/**
	 * 注册用到的短信 发送到服务器的模块
	 * */
	public static String REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";
	/**
	 * All three numbers keep these initial values unless InitValue finds a non-empty stored UDP
	 * server. That single check replaces all three from the stored registration numbers, whatever
	 * those stored numbers contain.
	 */
	public static String REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";
	public static String REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";
	/**
	 * 封面图
	 * */
	public static String COVERA_INTERFACE_GETCOVERMESSAGE = "/Covera/GetCoverMessage";

	/**
	 * PUSHB
	 * */
	public static String PUSHB_INTERFACE_RECEIVENMS = "/PushB/ReceiveNMSContent";// TT接收信息
	public static String PUSHB_INTERFACE_ReceiveNMS_XMLINFO = "/PushB/ReceiveNMS";// TT接收信息
	public static String PUSHB_INTERFACE_GETFILE = "/PushB/File?fileid=";// TT接收文件
	public static String PUSHB_INTERFACE_UPLOADUSERLOG = "/PushB/SubmitUserLog";// 提交用户运营日志
	public static String PUSHB_INTERFACE_GETMSGNOTIFY = "/PushB/SearchNMSPushs";// 获取文件头信息
	public static String PUSHB_INTERFACE_ASYNC_MSGTYPE = "/PushB/SyncMsgType";// TT同步收发组
	public static String PUSHB_INTERFACE_ASYNC_COMAPP = "/PushB/SyncCompanyApp";// TT同步APP
	public static String PUSHB_INTERFACE_GET_MSGTYPE = "/PushB/GetMsgTypeInfo";// TT获取收发组信息
	public static String PUSHB_INTERFACE_SET_MSGTYPE = "/PushB/MsgTypeSet";// TT推送设置
	/**
	 * These two PushB entries have no PushA counterpart; the rest mirror the PushA paths with the
	 * folder swapped.
	 */
	public static String PUSHB_INTERFACE_SyncPushNotification = "/PushB/SyncPushNotification";// 云推送的推送设置
	public static String PUSHB_INTERFACE_GetECParams = "/PushB/GetECParams";// 云推送绑定接口

	/**
	 * domainUrl already ends in "/", so these resolve to ClientConfig.ModuleServer +
	 * "/shellb/getshellad" and the matching shelld URL.
	 */
	public static final String SHELLB_GET_GETSHELLD = domainUrl + "shellb/getshellad";
	public static final String SHELLD_GET_GETSHELLD = domainUrl + "shelld/getshellad";

	/**
	 * SNSB
	 */
	public static final String SNSB_SERVER_PORT = "80";
	public static final String SNSB_SERVER_DOMAIN = domainUrl + "SNSa/api/";
	public static final String SNSB_INTERFACE_UPLOAD = SNSB_SERVER_DOMAIN
			+ "/UploadFile?ECID=606165";// 发送图片
	public static final String SNSB_INTERFACE_UPLOADFILE = SNSB_SERVER_DOMAIN
			+ "/UploadVideo?ECID=606165";// 发送视频和录音

	/**
	 * SNSC
	 */
	public static final String SNSC_SERVER_PORT = "80";
	public static final String SNSC_SERVER_DOMAIN = domainUrl + "SNSC/api/";
	public static final String SNSC_INTERFACE_UPLOAD = SNSC_SERVER_DOMAIN
			+ "/UploadFile?ECID=606165";// 发送图片
	public static final String SNSC_INTERFACE_UPLOADFILE = SNSC_SERVER_DOMAIN
			+ "/UploadVideo?ECID=606165";// 发送视频和录音

	/**
	 * VIDEOB
	 */
	public static String VIDEOB_FIRST_PATH = domainUrl + "VideoB/";
	/**
	 * Built from VIDEOB_FIRST_PATH at class initialization; reassigning VIDEOB_FIRST_PATH later
	 * leaves both URLs unchanged.
	 */
	public static String INTERFACE_VIDEOB_GET_LIVE_LIST = VIDEOB_FIRST_PATH + "GetVideoList";
	public static String INTERFACE_VIDEOB_ADD_PLAYNUM = VIDEOB_FIRST_PATH + "SetVideoAction";

	/**
	 * Carrier codes 0 to 3 are consecutive, but InnerPhone jumps to 10.
	 */
	public static final int AllPhone = 0;
	public static final int MobilePhone = 1;// 移动
	public static final int UnicomPhone = 2;// 联通
	public static final int telecomPhone = 3;// 电信
	public static final int InnerPhone = 10;
	/**
	 * Mutable and shared; starts at 0, the same value as AllPhone.
	 */
	public static int msisdnType = 0;
	public static final int platform = 5;
    public static final String NativeTypeWeibo="1";

	public final static int COMPANYTYPE_ALL = 0;// 公司消息类型
	public final static int COMPANYTYPE_COMPANY = 1;// 公司消息类型
	public final static int COMPANYTYPE_PERSONAL = 2;// 个人消息类型

	public final static int REGISTER_TYPE_FORCE = 1;// 强制注册
	public final static int REGISTER_TYPE_ADVICE = 2;// 建议注册
	public final static int REGISTER_TYPE_VIRTUAL = 3;// 虚拟注册

	public final static int IPPUSH_FLAG_CLOSE = 0;// ippush关闭
	public final static int IPPUSH_FLAG_OPEN = 1;// ippush打开
	public final static int REGISTER_STATUS_INVALID = 0;// 注册状态无效
	public final static int REGISTER_STATUS_VIRTUAL = 1;// 注册状态临时
	/**
	 * Register status values are not consecutive: success is 9, not 2.
	 */
	public final static int REGISTER_STATUS_SUCCESS = 9;// 注册成功

	public static final int MSGTYPE_STATUS_OPEN = 0;
	public static final int MSGTYPE_STATUS_BLOCK = 1;
	public static final int MSGTYPE_STATUS_DELETE = 2;

	public static final int PACKAGETYPE_WITH_PICTURE = 2;
	public static final int PACKAGETYPE_WITHOUT_PICTURE = 5;

	public static final int SETTING_ITEM_RECOMMEND = 10;
	public static final int SETTING_ITEM_SUGGEST = 20;
	public static final int SETTING_ITEM_UPDATE = 30;
	public static final int SETTING_ITEM_HELP = 40;
	public static final int SETTING_ITEM_ABOUT = 50;

	public static final int LIST_VIEW_TYPE_LIST = 0;
	public static final int LIST_VIEW_TYPE_ICON = 1;

	public final static int COMPANY_APP_STATUS_NO_GET = 0;
	public final static int COMPANY_APP_STATUS_GOT = 10;

	public static final int ForceLoginType = 1;// 强制登陆
	public static final int AdviceLoginType = 2; // 建议登陆
	public static final int WithoutLoginType = 3; // 无需登陆
	/**
	 * Defaults to 0, which matches none of the three login types above until something assigns it.
	 */
	public static int loginType;

	public static final String CSA_NOTIFY_TRANS = "NotifyTrans";
	/**
	 * 子客服接口地址
	 * */

	public   static String   GetCsaUrl(String  url,Object ... params)
	{
		// Needs at least one argument, because params[0] is read without a length check; a call
		// with no extra arguments throws ArrayIndexOutOfBoundsException. Arguments after the first
		// are ignored. Example: GetCsaUrl(CSA_SEND_MESSAGE, 7) yields domainUrl +
		// "Csa/sendmessage?ModuleType=7".
		String interfaceUrl = domainUrl + CSA_INTERFACE_FOLDER + url + "?ModuleType="+params[0];
		return interfaceUrl;
	}

	/**
	 * A compile-time constant, so GetCsaUrl above can use it even though it is declared later in
	 * the class.
	 */
	static final String CSA_INTERFACE_FOLDER = "Csa/";
	public static final String CSA_GET_CUSTOM_SERVICE = "getcustomerservice";
	public static final String CSA_GET_LEAVE_MESSAGE = "getmessage";
	public static final String CSA_UPLOAD_File = "uploadfile";
	public static final String CSA_PUSH_MESSAGE = "pushmessage";
	public static final String CSA_SEND_MESSAGE = "sendmessage";

	public static final int MSG_STATUS_READED = 90;

	public static final String PROTOCOL_ADDRESS = "http://admin.platform.example/Mod/BackOffice/web/SNSA/Agreement.html";

	// Broadcast定义
	public static final String UDP_BROADCAST_ACTION_BIND_RESP = "com.evdazo.tt.ec606165.udp_braodcast_action_bind_resp";
	/**
	 * Intent action strings; a sender and a receiver match only when they use the identical text.
	 */
	public static final String UDP_BROADCAST_ACTION_BIND = "com.evdazo.tt.ec606165.udp_braodcast_action_bind";
	public static final String UDP_BROADCAST_ACTION_ACTIVE_ESP = "com.evdazo.tt.ec606165.udp_braodcast_action_active_resp";
	public static final String UDP_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec606165.udp_braodcast_action_receivenms";
	public static final String TT_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec606165.android.braodcast_action_receive_msg";
	public static final String TT_BROADCAST_ACTION_SEND_MSG_DONE = "com.evdazo.tt.ec606165.android.braodcast_action_send_msg_done";
	public static final String TT_BROADCAST_ACTION_SEND_MSG_FAIL = "com.evdazo.tt.ec606165.android.braodcast_action_send_msg_fail";
	public static final String BROADCAST_REFRESH_SETTING_LIST = "com.evdazo.tt.ec606165.REFRESH_SETTING_LIST";
	public static final String BROADCAST_SETTING_CHANGED = "com.evdazo.tt.ec606165.BROADCAST_SETTING_CHANGED";
	public static final String BROADCAST_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec606165.android.braodcast_action_received_new_message";
	public static final String BROADCAST_PUSHB_ACTION_RECEIVENMS = "com.evdazo.tt.ec606165.android.braodcast_pushb_action_receive_msg";
	public static final String BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec606165.android.braodcast_pushb_action_received_new_message";
	public static final String BROADCAST_PUSHB_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec606165.pushb.broadcast_get_msgtype_success";
	public static final String BROADCAST_PUSHB_REFRESH_ICON = "com.evdazo.tt.ec606165.pushb.broadcast_refresh_icon";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST = "com.evdazo.tt.ec606165.pushb.refresh_inbox_list";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec606165.pushb.refresh_inbox_progress";

	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec606165.pushb.refresh_inbox_list_byuser";

	public static final String BROADCAST_PUSHB_REFRESH_NOFIGY = "com.evdazo.tt.ec606165.pushb.broadcast_refresh_nofigy";
	public static final String BROADCAST_REFRESH_OUTBOX_LIST = "com.evdazo.tt.ec606165.REFRESH_OUTBOX_LIST";
	public static final String BROADCAST_REFRESH_INBOX_LIST = "com.evdazo.tt.ec606165.REFRESH_INBOX_LIST";
	public static final String BROADCAST_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec606165.refresh_inbox_list_byuser";

	public static final String BROADCAST_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec606165.REFRESH_INBOX_PROGRESS";
	public static final String BROADCAST_ASYNC_USER_SUCCESS = "com.evdazo.tt.ec606165.ASYNC_USER_SUCCESS";
	public static final String BROADCAST_ASYNC_SERVERINFO_SUCCESS = "com.evdazo.tt.ec606165.broadcast_async_serverinfo_success";

	public static final String BROADCAST_APPWIDGET_UPWARD = "com.evdazo.tt.ec606165.android.service.UpwardService";
	public static final String BROADCAST_APPWIDGET_DOWNWARD = "com.evdazo.tt.ec606165.android.service.DownwardService";

	public static final String BROADCAST_CHAT_ADD_SUCCESS = "BROADCAST_CHAT_ADD_SUCCESS";
	public static final String BROADCAST_OPEN_CLIENT = "com.evdazo.tt.ec606165.android.braodcast_action_open_client";
	public static final String BROADCAST_OPEN_PUSHB = "com.evdazo.tt.ec606165.android.braodcast_action_open_pushb";

	public static final String BROADCAST_REFRESH_COMPANYAPP_LIST = "com.evdazo.tt.ec606165.REFRESH_COMPANYAPP_LIST";
	public static final String BROADCAST_REFRESH_NOFIGY = "com.evdazo.tt.ec606165.broadcast_refresh_nofigy";
	public static final String BROADCAST_CREATED_ACTIVITY = "com.evdazo.tt.ec606165.BROADCAST_CREATED_ACTIVITY";
	public static final String BROADCAST_TAB_CHANGE = "com.ddo.pet.BROADCAST_TAB_CHANGE";
	public static final String BROADCAST_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec606165broadcast_get_msgtype_success";

	// 全局常量定义
	public static final int TT_UDPCOMMAND_BIND = 1;
	/**
	 * Each response code equals its command with the sign bit set. For example, 1 | 0x80000000 =
	 * -2147483647 for bind, and 5 | 0x80000000 = -2147483643 for active.
	 */
	public static final int TT_UDPCOMMAND_BIND_RESP = -2147483647;
	public static final int TT_UDPCOMMAND_UNBIND = 2;
	public static final int TT_UDPCOMMAND_UNBIND_RESP = -2147483646;
	public static final int TT_UDPCOMMAND_ACTIVE = 5;
	public static final int TT_UDPCOMMAND_ACTIVE_RESP = -2147483643;
	public static final int TT_UDPCOMMAND_RECEIVE_MSG = 3;
	public static final int TT_UDPCOMMAND_RECEIVE_MSG_RESP = -2147483645;
	public static final int TT_UDPMSG_FORMAT_MESGRES = 2;
	public static final int TT_UDPMSG_FORMAT_IPPUSH = 3;
	public static final String COMMAND_UPLOAD_ERROR_LOG = "CMD_UPLOAD_SYSTEM_LOG";
	public static final String JOIN_CIRCLE = "JoinCircles";// 申请加入圈子
	public static final String QUIT_CIRCLE = "QuitCircle";// 申请退出圈子

	// 接口定义
	public static final String METHOD_GETCIRCLES = "GetCirclesList";
	public static final String METHOD_GETCONTACTS = "GetUsersByCID";
	public static final String METHOD_GETMESSAGES = "GetMessages";
	public static final String METHOD_GETCMTSBYMID = "GetCmtsByMID";
	public static final String METHOD_SENDMESSAGE = "SendMessage";
	public static final String METHOD_USERREGCLIENT = "UserRegClient";
	public static final String METHOD_SENDVERIFYCODE = "SendVerifyCode";
	public static final String METHOD_GETUSERBYID = "GetUserByUID";
	public static final String METHOD_UPDATEUSERBYUID = "UpdateUserByUID";

	/**
	 * The Covera, PushA, PushB and SendA folders start with "/" for joining onto a host string.
	 * The shell folders have no leading slash and fit after domainUrl, which already ends in "/".
	 */
	static final String COVERA_INTERFACE_FOLDER = "/Covera/";
	static final String PUSHA_INTERFACE_FOLDER = "/PushA/";
	static final String PUSHB_INTERFACE_FOLDER = "/PushB/";
	static final String SENDA_INTERFACE_FOLDER = "/SendA/";
	static final String SHELLB_INTERFACE_FOLDER = "shellb/";
	static final String SHELLD_INTERFACE_FOLDER = "shelld/";

	/**
	 * Base for the GET_NEWS_* paths further down; like other fields derived from domainUrl, it is
	 * fixed at class initialization.
	 */
	public static final String MODULE_NEWS_INTERFACE_SERVER = domainUrl + "newsa/";
	public static final int TT_UDP_DELAYTIME = 10;
	public static final int TT_UDP_DETECT_INNERVAL = 30;
	public static final int TT_UDP_LOGIN_INTERVAL = 20;

	public static final int TT_GET_MESSAGE_NOTIFY_INTERVAL = 60;
	public static final int TT_GET_MESSAGE_NOTIFY_DAYSPAN = 3;
	public static final int TT_CHECK_RECEIVE_MESSAGE_INTERVAL = 150;

	public static final String TT_CACHE_FOLDE_RNAME = "LocalCache";
	public static final String TT_DOWNLOADTHREADNAME = "download_ttmessage_thread";

	public static final int MSG_EDIT_TYPE_NEW = 0;// 新建
	public static final int MSG_EDIT_TYPE_DRAFT = 1;// 草稿
	public static final int MSG_EDIT_TYPE_REPLY = 2;// 回复
	public static final int MSG_EDIT_TYPE_VIEW = 3;// 浏览
	public static final int MSG_EDIT_TYPE_FORWARD = 4;// 转发
	public static final int MADE_NEW_EDIT = 1;
	public static final int COMMON_MEG_EDIT = 0;
	public static final int TEST_CODE_SEND_DISTANCE = 180;

	public static final int NEW_EDIT_FILE_TYPE_PIC = 1;// 创建新信息编辑时 添加图片
	public static final int NEW_EDIT_FILE_TYPE_VOICE = 2;// 创建新信息编辑时添加录音
	public static final int NEW_EDIT_FILE_TYPE_VIDEO = 3;// 创建新信息编辑时添加视频
	public static final int NEW_EDIT_FILE_TYPE_ATTA = 4;// 创建新信息编辑时添加形状附件

	public static final String TEMPPIC = "temp.jpg";

	/**
	 * 消息下载状态
	 * */
	public static final int MSG_STATUS_WRITING = 10;// 正在编制
	/**
	 * The numeric order differs from the declaration order: SEND_FAIL (40) lies between
	 * SEND_ARRIVED (35) and SEND_READED (45). Any range comparison on these codes has to account
	 * for that.
	 */
	public static final int MSG_STATUS_SENDING = 20;// 正在发送
	public static final int MSG_STATUS_SEND_DONE = 30;// 发送完毕
	public static final int MSG_STATUS_SEND_ARRIVED = 35;// 已送达
	public static final int MSG_STATUS_SEND_READED = 45;// 已读
	public static final int MSG_STATUS_SEND_FAIL = 40;// 发送失败
	public static final int MSG_STATUS_DOWNLOADING = 50;// 正在下载
	public static final int MSG_STATUS_DOWNLOAD_FAIL = 60;// 点击重试
	public static final int MSG_STATUS_DOWNLOAD_DONE_ERROR = 70;// 下载并解密失败
	public static final int MSG_STATUS_DOWNLOAD_DONE = 80;// 下载完毕

	public static final int DELETE_MSG_HOW_RECORDS = 100;// 最多保存多少条记录
	public static final int DELETE_MSG_HOW_DATE = 15;// 最多保存多少天

	// 本地存储路径(目录均以 / 结尾)
	public static String SDCARD = Environment.getExternalStorageDirectory()
			.toString();
	/**
	 * SDCARD is read from Environment once during class initialization, and every final directory
	 * below is built from that value. Reassigning SDCARD afterwards does not move them. Each
	 * directory ends with File.separator, so a file name can be appended directly, as in TT_TEMP +
	 * TEMPPIC.
	 */
	public static final String TT_ROOT = SDCARD + File.separator + "F3"
			+ File.separator + "ec606165v25" + File.separator;

	/**
	 * TT_STORE：文件头存储根路径
	 * TT_IMG_CACHE_FOLDE：文件内容存储根路径
	 * TT_CRASH：应用崩溃日志存根路径 TT_TEMP：临时目录文件
	 * */
	public static final String TT_STORE = TT_ROOT + "store" + File.separator;
	public static final String TT_CRASH = TT_ROOT + "crash" + File.separator;
	public static final String TT_TEMP = TT_ROOT + "temp" + File.separator;

	// 文件路径(目录均以 / 结尾)
	public static final String TT_DOWNLOAD_ROOT = SDCARD + File.separator
			+ "F3Download" + File.separator;
	public static final String TT_COMPANY_APP_FOLDER = TT_ROOT + "com_app"
			+ File.separator;
	public static final String TT_HELP_FOLDER = TT_ROOT + "help"
			+ File.separator;
	/**
	 * VIDEOC_MP3_FILE lives under TT_DOWNLOAD_ROOT, outside TT_ROOT.
	 */
	public static final String VIDEOC_MP3_FILE = TT_DOWNLOAD_ROOT + "mp3File"
			+ File.separator;

	public static final String TT_IMG_CACHE_FOLDE = TT_ROOT + "Cache"
			+ File.separator;

	/**
	 * Nested one level below TT_STORE: TT_ROOT, then "store", then "LocalCache", each followed by
	 * the platform separator.
	 */
	public static final String TT_LOCAL_CACHE = TT_STORE + TT_CACHE_FOLDE_RNAME
			+ File.separator;

	/**
	 * 创建新信息存放的根目录
	 * */
	public static final String NEW_VIDEO = TT_ROOT + "new_video"
			+ File.separator;
	public static final String NEW_VOICE = TT_ROOT + "new_voice"
			+ File.separator;
	public static final String NEW_PIC = TT_ROOT + "new_pic" + File.separator;
	public static final String TT_MUSIC = TT_ROOT + "music" + File.separator;

	/**
	 * 获取服务器相关地址
	 * */
	public static String getCentralInterfaceServer(Context context) {
		// Lazily resolves and caches the central server. Stored preferences are consulted only
		// while the field is null or empty; once it is set, later calls return it without reading
		// preferences.
		if (StringUtil.isNullOrEmpty(Constants.MAIN_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(context);
			if (!pre.getCentralServer().equalsIgnoreCase("")) {
				Constants.MAIN_INTERFACE_SERVER = pre.getCentralServer();
				if (!Constants.MAIN_INTERFACE_SERVER.contains("http"))
					Constants.MAIN_INTERFACE_SERVER = "http://"
							+ Constants.MAIN_INTERFACE_SERVER;
			} else {
				// With nothing stored, the compiled-in ClientConfig.Global_ServerDomain is cached
				// instead.
				Constants.MAIN_INTERFACE_SERVER = ClientConfig.Global_ServerDomain;
			}
		}
		return Constants.MAIN_INTERFACE_SERVER;
	}

	/**
	 * 获得创建信息 引擎地址
	 * */
	public static String getModuleInterfaceServer(Context context) {
		// Same lazy pattern as getCentralInterfaceServer, but it reads the stored HTTP main server
		// and caches the result in MODULE_INTERFACE_SERVER.
		if (StringUtil.isNullOrEmpty(Constants.MODULE_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(context);
			if (!pre.getHttpMainServer().equalsIgnoreCase("")) {
				Constants.MODULE_INTERFACE_SERVER = pre.getHttpMainServer();
				if (!Constants.MODULE_INTERFACE_SERVER.contains("http"))
					Constants.MODULE_INTERFACE_SERVER = "http://"
							+ Constants.MODULE_INTERFACE_SERVER;
			} else {
				// With nothing stored, the fallback is ClientConfig.ModuleServer, the same base
				// that domainUrl is built from.
				Constants.MODULE_INTERFACE_SERVER = ClientConfig.ModuleServer;
			}
		}
		return Constants.MODULE_INTERFACE_SERVER;
	}

	/**
	 * 判断是否更新过该模块
	 * */
	public static boolean hasUpdate(Activity context, int moudelType) {
		// The int is turned into its decimal text, so hasUpdate(a, 3) and hasUpdate(a, "3") check
		// the same entry.
		return hasUpdate(context, moudelType + "");
	}

	public static boolean hasUpdate(Activity context, String moudelType) {
		boolean result = false;
		// The key is the activity's canonical class name, "_" and the module type. For example,
		// class com.x.HomeActivity with type "3" gives "com.x.HomeActivity_3". For a local or
		// anonymous class, getCanonicalName returns null, and the key starts with "null_".
		if (hasUpdateModleList.contains(context.getClass().getCanonicalName()
				+ "_" + moudelType)) {
			result = true;

		}
		return result;
	}

	public static void setUpdateStats(Activity context, int moudelType) {
		setUpdateStats(context, moudelType + "");
	}

	/**
	 * 设置某个页面模块是否更新
	 * */
	public static void setUpdateStats(Activity context, String moudelType) {
		// Adds the same class-name key that hasUpdate checks, and only when it is absent, so the
		// list holds no duplicates. Nothing here ever removes an entry, so a recorded pair stays
		// recorded for the life of the process.
		if (!(hasUpdateModleList.contains(context.getClass()
				.getCanonicalName()
				+ "_" + moudelType)))
			hasUpdateModleList.add(context.getClass().getCanonicalName() + "_"
					+ moudelType);
	}

	/**
	 * 从本地配置初始化认证参数和服务器地址
	 * */
	public static void InitValue(Context context) {
		// Copies stored settings into the static fields. The UDP server and port are overwritten
		// only when a stored server is non-empty or a stored port is positive; otherwise the
		// current values, such as port 8080, remain.
		PreferencesManager pre = new PreferencesManager(context);
		// 认证参数
		Constants.userId = pre.getUserId("");
		Constants.password = pre.getUserPassword("");
		Constants.imei = Engine.getIMEI(context);
		// 只有更换Server才同步
		if (!pre.getUDPMainServer().equalsIgnoreCase(""))
			Constants.TT_UDP_SERVER = pre.getUDPMainServer();
		// 只有更改端口才同步
		if (pre.getUDPMainServerPort() > 0)
			Constants.TT_UDP_PORT = pre.getUDPMainServerPort();
		// These three assignments are gated by the stored UDP server, not by the registration
		// numbers themselves. With an empty stored server, all three keep their current values.
		if (!pre.getUDPMainServer().equalsIgnoreCase(""))
			Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC = pre.getRegToicpCMCC();
		if (!pre.getUDPMainServer().equalsIgnoreCase(""))
			Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM = pre
					.getRegToicpUNICOM();
		if (!pre.getUDPMainServer().equalsIgnoreCase(""))
			Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = pre
					.getRegToicpTELECOM();

		// Resolves only the module server. MAIN_INTERFACE_SERVER is left untouched until
		// getCentralInterfaceServer is called, and a module server that is already non-empty is
		// not refreshed from preferences.
		getModuleInterfaceServer(context);
	}
	/**
	 * A static nested holder is initialized on its first use. Its URLs capture domainUrl as it is
	 * at that moment, not necessarily as it was when Constants itself was initialized.
	 */
	public static class getPicA{
		public static final String module_pica_INTERFACE_SERVER = domainUrl + "pica/";
		public static final String GET_PICA_CATAGORY_PATH = module_pica_INTERFACE_SERVER + "GetCategory";
		public static final String GET_PICA_LIST_PATH = module_pica_INTERFACE_SERVER + "GetList";
		public static final String GET_PICA_DETAIL_PATH = module_pica_INTERFACE_SERVER
				+ "GetDetailList";
		public static final String GET_PICA_ADDCOUNT_PATH =  module_pica_INTERFACE_SERVER + "AddCount";
	}
	public static class getNewsB{
		public static final String module_newsb_INTERFACE_SERVER = domainUrl+"newsb/";

		public static final String GET_NEWSB_CATAGORY_PATH = module_newsb_INTERFACE_SERVER + "GetCatagory";
		public static final String GET_NEWSB_CAROUSEL_PATH = module_newsb_INTERFACE_SERVER + "GetCarousel";
		// 分页获取新闻列表
		public static final String GET_NEWSB_LIST_PATH = module_newsb_INTERFACE_SERVER + "GetNewsListByPage";
		// 新闻内容
		public static final String GET_NEWSB_CONTENT_PATH = module_newsb_INTERFACE_SERVER+ "GetNewsContent";
	}

	public static final String GET_NEWS_CATAGORY_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetCatagory";
	public static final String GET_NEWS_LIST_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetNewsList";
	public static final String GET_NEWS_GetNewsContent_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetNewsContent";
	public static final String GET_NEWS_GetFile_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetFile";

	/**
	 * YY_ROOT resolves to the same path as TT_DOWNLOAD_ROOT.
	 */
	public static final String YY_ROOT = SDCARD + File.separator + "F3Download"
			+ File.separator;
	public static final String YY_FILE = Constants.YY_ROOT + "file"
			+ File.separator;
	public static final String YY_PICTURE = Constants.YY_ROOT + "picture"
			+ File.separator;

	// 电商模块地址
	public static final String ECA_INTERFACE_PATH = domainUrl + "ecomA/";
	public static final String GET_ECA_CATAGORY_PATH = ECA_INTERFACE_PATH
			+ "GetCategory";
	public static final String GET_ECA_Carousel_PATH = ECA_INTERFACE_PATH
			+ "GetCarousel";
	public static final String GET_ECA_LIST_PATH = ECA_INTERFACE_PATH
			+ "GetProductList";
	public static final String GET_ECA_DETAIL_PATH = ECA_INTERFACE_PATH
			+ "GetProductDetail";
	public static final String GET_ECA_FILE_PATH = ECA_INTERFACE_PATH
			+ "GetFile";
	/**
	 * Several ECA paths end in a query key, "ModuleType=" or "orderid=", so the caller appends
	 * only the value.
	 */
	public static final String GET_ECA_COLLECT_PATH = ECA_INTERFACE_PATH
			+ "ManageFavorites?ModuleType=";
	public static final String GET_ECA_COLLECT_PRODUCT_PATH = ECA_INTERFACE_PATH
			+ "GetFavorites";
	public static final String GET_ECA_ORDER_LIST_PATH = ECA_INTERFACE_PATH
			+ "GetOrderList";
	public static final String REPORT_FALSE_PRODUCT_PATH = ECA_INTERFACE_PATH
			+ "AddComplaints?ModuleType=";
	public static final String GET_ECA_ORDER_NO_PATH = ECA_INTERFACE_PATH
			+ "AddOrder?ModuleType=";
	public static final String SUBMIT_ORDER_PATH = ECA_INTERFACE_PATH
			+ "alipay/Trade?orderid=";
	public static final String GET_ORDER_DETAIL_PATH = ECA_INTERFACE_PATH
			+ "GetOrderDetail";

    public static class getEcb{
        /**
         * SHAREROOT and ecb_moduleType are mutable statics shared by every user of this holder,
         * while the rest are fixed when it is first initialized. SHAREROOT and MODULE_ECB_TRACK
         * end with "?" so a query string can follow.
         */
        public static String SHAREROOT = ClientConfig.ModuleServer+ "/EComB/detail.html?";
        public static int ecb_moduleType=0;
        public static final String MODULE_ECB_BASE_URL = ClientConfig.ModuleServer + "/EComB/ashx/";
        public static final String MODULE_ECB_TRACK =ClientConfig.ModuleServer+ "/EComB/WuLiu.html?";
        public static final String MODULE_ECB_GET_COUNSLINGLIST = MODULE_ECB_BASE_URL + "Consultation.ashx";
        public static final String MODULE_ECB_UPDATE_ADDRESS = MODULE_ECB_BASE_URL + "AddAddress.ashx";
        public static final String MODULE_ECB_GET_HOME_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductList.ashx";
        public static final String MODULE_ECB_GET_HOME_BANNERLIST =MODULE_ECB_BASE_URL + "GetBannerList.ashx";
        /**
         * Some names share a URL: SHOW_BANNERLIST with GET_HOME_BANNERLIST, CATEGORY_SHOPLIST with
         * SHOW_SHOPDETAIL, and GETGOODSANDMONEY with ORDER_JIFENPAYALL.
         */
        public static final String MODULE_ECB_SHOW_BANNERLIST =MODULE_ECB_BASE_URL + "GetBannerList.ashx";
        public static final String MODULE_ECB_SHOW_SHOPDETAIL =MODULE_ECB_BASE_URL + "GetProductByID.ashx";
        public static final String MODULE_ECB_CARD_DELETE =MODULE_ECB_BASE_URL + "ShoppingCarDelete.ashx";
        public static final String MODULE_ECB_CATEGORY_SHOPLIST=MODULE_ECB_BASE_URL + "GetProductByID.ashx";
        public static final String MODULE_ECB_SEARCH_SHOPDLIST =MODULE_ECB_BASE_URL + "Search.ashx";
        public static final String MODULE_ECB_SHOW_WAPDETAIL =MODULE_ECB_BASE_URL + "GetProductinfoByID.ashx";
        public static final String MODULE_ECB_CATEGORY_LIST =MODULE_ECB_BASE_URL+"GetSortList.ashx";
        public static final String MODULE_ECB_CARD_ADD=MODULE_ECB_BASE_URL + "AddProToCar.ashx";
        public static final String MODULE_ECB_CARD_GETCARDLIST = MODULE_ECB_BASE_URL +"GetShoppingCar.ashx";
        public static final String MODULE_ECB_SELECT_SHOP = MODULE_ECB_BASE_URL + "GetAttribute.ashx";
        public static final String MODULE_ECB_ORDER_GETORDERLIST = MODULE_ECB_BASE_URL + "GetMyOrder.ashx";
        public static final String MODULE_ECB_ORDER_GETDETAILLIST =MODULE_ECB_BASE_URL + "GetOrderProductList.ashx";
        public static final String MODULE_ECB_LOGISTICS_PRICE = MODULE_ECB_BASE_URL +"GetFreightTemplate.ashx";
        public static final String MODULE_ECB_ORDER_GETDETAILJIFEN = MODULE_ECB_BASE_URL +"JiFenPay.ashx";
        public static final String MODULE_ECB_ORDER_JIFENPAYALL = MODULE_ECB_BASE_URL + "OrderSubmit.ashx";
        public static final String MODULE_ECB_ORDER_VIP_PAY = MODULE_ECB_BASE_URL + "OrderSubmitAndVIP.ashx";
        public static final String MODULE_ECB_CARD_SUBMIT = MODULE_ECB_BASE_URL +"ShoppingCarSubmit.ashx";
        public static final String MODULE_ECB_ORDER_GETAMOUNT = MODULE_ECB_BASE_URL + "GetOrder.ashx";
        public static final String MODULE_ECB_GETGOODSANDMONEY = MODULE_ECB_BASE_URL+"OrderSubmit.ashx";
        public static final String MODULE_ECB_PAY_ON_DELIVERY = MODULE_ECB_BASE_URL + "OrderPayOnDelivery.ashx";
        public static final String MODULE_ECB_ALIPY = MODULE_ECB_BASE_URL+"AlipayTrade.ashx";
        /**
         * Built straight on ClientConfig.ModuleServer, with a different folder spelling, rather
         * than on MODULE_ECB_BASE_URL.
         */
        public static final String MODUEL_ECB_YLZF = ClientConfig.ModuleServer + "/EcomB/Order.html";
    }

	// 社区地址
	public static final String ARTICLEC_GET_MESSAGE_LIST = Constants.domainUrl
			+ "ArticleC/GetMessageList";
	/**
	 * Not final, unlike its neighbours, so it can be reassigned at runtime; its initial value is
	 * still derived from domainUrl at class initialization.
	 */
	public static String WEIBOA_INTERFACE_GET_WEIBOLIST = Constants.domainUrl
			+ "WeiboA/Home/GetWeiboList";
	// 文章地址
	public static final String ARTICLED_GET_CONTENT = Constants.domainUrl
			+ "ArticleD/GetSingleMessage";
	// 壳
	public static final String SHELLC_GET_CONTENT = Constants.domainUrl
			+ "ShellC/GetShellAD";
	// LBS地图
	public static final String LBSA_INTERFACE_GETMAP = Constants.domainUrl
			+ "lbsawap/list.htm?ecid=";

	// 摇摇乐
	public static final String SHAKEA_GET_CONTENT = Constants.domainUrl
			+ "ShakeA/GetMessageContent";
	/**
	 * Like the other community endpoints here, both ShakeA URLs are fixed from domainUrl at class
	 * initialization. LBSA_INTERFACE_GETMAP and TDCODEA_GET_MESSAGE around them end in "ecid=" and
	 * "msgid=", so callers append the id.
	 */
	public static final String SHAKEA_GET_MESSAGE = Constants.domainUrl
			+ "ShakeA/GetShakeMessage";

	// 二维码地址
	public static final String TDCODEA_GET_MESSAGE = Constants.domainUrl
			+ "TDCodeA/GetSingleMessage?msgid=";

}
