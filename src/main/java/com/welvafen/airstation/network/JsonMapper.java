/*
 * Wraps a Jackson ObjectMapper set to ignore JSON properties the target class lacks. parseJson and
 * toJson return null on failure instead of throwing.
 */
package com.welvafen.airstation.network;

import java.io.IOException;

import org.codehaus.jackson.map.DeserializationConfig.Feature;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

public class JsonMapper {
	private ObjectMapper mapper;

	public JsonMapper(Inclusion include) {
		mapper = new ObjectMapper();
		// 设置输出包含的属性
		mapper.getSerializationConfig().setSerializationInclusion(include);
		// 设置输入时忽略在JSON字符串中存在但Java对象实际没有的属性
		mapper.getDeserializationConfig().set(Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	/**
	 * Builds a new mapper on every call; nothing is cached.
	 */
	public static JsonMapper getInstance() {
		return new JsonMapper(Inclusion.ALWAYS);
	}

    /**
	 * @param json
	 *    JSON字符串
	 * @param clazz
	 *    实体类
	 * @return
	 *    实体类
	 */
	public <T> T parseJson(String json, Class<T> clazz) {
        T bean = null;
		if (json != null) {
			// A string starting with '[' loses its first and last characters, so "[{...}]" is read
			// as the one object inside it.
			if (json.indexOf('[') == 0) {
				json = json.substring(1, json.length() - 1);
			}
			try {
				bean = mapper.readValue(json, clazz);
			} catch (IOException e) {
				 // Read failures are logged and bean stays null, the same result as null input.
				 LogUtil.log("json", e.toString());
			}
		}
		return bean;
	}

	/**
	 * @param object
	 * 	  实体类
	 * @return
	 * 	 JSON字符串
	 */
	public String toJson(Object object) {
        String json = null;
		try {
            json = mapper.writeValueAsString(object);
		} catch (IOException e) {
            return null;
        }
        return json;
	}

	public ObjectMapper getMapper() {
		return mapper;
	}
}
