// Stand-in for Baidu's search server (replacement): its own table of places and the matching rules.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PoiTable {
    private static final String[] ROWS = {
        "北京启明软件有限公司|中关村大街11号|北京市|海淀区|公司企业|39.984|116.317761|bj001",
        "联创数据服务有限公司|科学院南路2号|北京市|海淀区|公司企业|39.986788|116.319756|bj002",
        "海淀福满楼饭店|中关村大街19号|北京市|海淀区|饭店|39.983191|116.316704|bj003",
        "海淀云途科技有限公司|中关村大街1号|北京市|海淀区|公司企业|39.984719|116.316|bj004",
        "北京远景咨询有限公司|知春路6号|北京市|海淀区|公司企业|39.979144|116.312479|bj005",
        "华辰信息技术有限公司|海淀中街8号|北京市|海淀区|公司企业|39.981662|116.316|bj006",
        "中关村家常饭店|海淀西大街36号|北京市|海淀区|饭店|39.985349|116.313653|bj007",
        "北京青禾网络科技有限公司|北四环西路58号|北京市|海淀区|公司企业|39.984|116.312009|bj008",
        "海淀星河电子有限公司|学院路30号|北京市|海淀区|公司企业|39.989036|116.324216|bj009",
        "北京湘味小馆|苏州街29号|北京市|海淀区|饭店|39.981302|116.308371|bj010",
        "中关村商务酒店|海淀南路32号|北京市|海淀区|酒店|39.982201|116.317408|bj011",
        "海淀购物中心|中关村广场3号|北京市|海淀区|购物|39.982921|116.318934|bj012",
        "海淀实验小学|海淀北二街5号|北京市|海淀区|学校|39.987417|116.31107|bj013",
        "海淀社区医院|丹棱街12号|北京市|海淀区|医院|39.980583|116.314239|bj014",
        "中关村地铁站|中关村大街与北四环交叉口|北京市|海淀区|地铁站|39.98418|116.316352|bj015",
        "朝阳金台饭店|建国门外大街8号|北京市|朝阳区|饭店|39.903061|116.509661|bj016",
        "北京东方广告有限公司|光华路15号|北京市|朝阳区|公司企业|39.906658|116.513183|bj017",
        "朝阳国际酒店|东三环中路20号|北京市|朝阳区|酒店|39.90486|116.50614|bj018",
        "上海浦江贸易有限公司|陆家嘴环路100号|上海市|浦东新区|公司企业|31.24036|121.505947|sh019",
        "陆家嘴金融信息有限公司|世纪大道88号|上海市|浦东新区|公司企业|31.241889|121.503107|sh020",
        "浦东本帮饭店|浦东南路500号|上海市|浦东新区|饭店|31.238651|121.507735|sh021",
        "陆家嘴滨江酒店|滨江大道2号|上海市|浦东新区|酒店|31.23946|121.501844|sh022",
        "浦东购物广场|东方路18号|上海市|浦东新区|购物|31.236403|121.51047|sh023",
        "浦东社区医院|崂山路9号|上海市|浦东新区|医院|31.242698|121.512363|sh024",
        "陆家嘴地铁站|世纪大道与陆家嘴环路交叉口|上海市|浦东新区|地铁站|31.23973|121.505421|sh025",
        "浦东科技馆|世纪大道2000号|上海市|浦东新区|科教文化|31.217517|121.559695|sh026",
        "上海老弄堂饭店|福州路300号|上海市|黄浦区|饭店|31.242698|121.489222|sh027",
        "外滩小笼馆|南京东路66号|上海市|黄浦区|饭店|31.239101|121.492378|sh028",
        "黄浦区图书馆|福建中路120号|上海市|黄浦区|科教文化|31.244497|121.485015|sh029",
        "上海申城软件有限公司|延安东路55号|上海市|黄浦区|公司企业|31.234604|121.490274|sh030",    };
    public static final List<PoiInfo> ALL = new ArrayList<>();

    static {
        for (String row : ROWS) {
            String[] f = row.split("\\|");
            PoiInfo p = new PoiInfo();
            p.name = f[0]; p.address = f[1]; p.city = f[2]; p.district = f[3]; p.tag = f[4];
            p.location = new LatLng(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
            p.uid = f[7];
            ALL.add(p);
        }
    }

    /** A place matches a keyword found in its name or its tag. */
    public static boolean matches(PoiInfo p, String keyword) {
        return keyword != null && !keyword.isEmpty() && (p.name.contains(keyword) || p.tag.contains(keyword));
    }

    /** No city given means every city; "北京" and "北京市" name the same city. */
    public static boolean inCity(PoiInfo p, String city) {
        return city == null || city.isEmpty() || p.city.startsWith(city) || city.startsWith(p.city);
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Page pageNum (from 0) of pageCapacity places. */
    public static List<PoiInfo> page(List<PoiInfo> all, int pageNum, int pageCapacity) {
        int from = Math.max(0, pageNum) * pageCapacity;
        return from >= all.size() ? new ArrayList<PoiInfo>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageCapacity)));
    }
}
