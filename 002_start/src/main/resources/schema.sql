create table if not exists member (id bigint auto_increment primary key, phone varchar(20) unique, name varchar(64), mailbox varchar(128), identity varchar(32),
    login_password varchar(32), pay_password varchar(32), category_id bigint, level int, level_time datetime, growth bigint, cancelled tinyint);
create table if not exists health_data (id bigint auto_increment primary key, member_id bigint, height double, weight double, remark varchar(255), record_time datetime);
create table if not exists third_bind (id bigint auto_increment primary key, member_id bigint, bind_type varchar(32), bind_code varchar(128));
create table if not exists address (id bigint auto_increment primary key, member_id bigint, name varchar(64), phone varchar(20), detail varchar(255),
    is_default tinyint);
create table if not exists card_no (id bigint auto_increment primary key, member_id bigint, card_no varchar(64) unique);
create table if not exists category (id bigint auto_increment primary key, name varchar(64), is_default tinyint);
create table if not exists level_config (id bigint auto_increment primary key, category_id bigint, level int, name varchar(64), growth bigint);
create table if not exists privilege_rule (kind varchar(64) primary key, rule varchar(4000));
create table if not exists point_record (id bigint auto_increment primary key, member_id bigint, point int, type varchar(32), order_no varchar(64),
    state varchar(16), usable_time datetime, expire_time datetime, create_time datetime);
create table if not exists growth_record (id bigint auto_increment primary key, member_id bigint, growth bigint, type varchar(32), order_no varchar(64),
    create_time datetime);
create table if not exists recharge_rule (id bigint auto_increment primary key, amount bigint, gift_amount bigint, enabled tinyint);
create table if not exists balance (id bigint auto_increment primary key, member_id bigint, balance_code varchar(64), channel varchar(64), amount bigint,
    unique (member_id, balance_code));
create table if not exists balance_record (id bigint auto_increment primary key, member_id bigint, balance_code varchar(64), type varchar(32), amount bigint,
    gift_amount bigint, balance bigint, order_no varchar(64), channel varchar(64), create_time datetime);
create table if not exists recharge_card (id bigint auto_increment primary key, card_no varchar(64) unique, password varchar(64), amount bigint, used tinyint);
create table if not exists privilege_card (id bigint auto_increment primary key, name varchar(64), price bigint, valid_days int, enabled tinyint);
create table if not exists privilege_card_coupon (id bigint auto_increment primary key, privilege_card_id bigint, coupon_code varchar(64), quantity int);
create table if not exists privilege_card_inst (id bigint auto_increment primary key, card_no varchar(64) unique, privilege_card_id bigint, member_id bigint,
    order_no varchar(64), valid_from datetime, valid_until datetime, state varchar(16));
create table if not exists privilege_card_record (id bigint auto_increment primary key, card_no varchar(64), member_id bigint,
    type varchar(16), amount bigint, create_time datetime);
create table if not exists tag_config (id bigint auto_increment primary key, name varchar(64), remark varchar(255));
create table if not exists member_tag (id bigint auto_increment primary key, member_id bigint, tag_id bigint);
